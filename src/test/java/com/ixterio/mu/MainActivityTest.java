/*
 * Checks the main screen under Robolectric. It verifies the three text buttons and that the start
 * button launches the game activity. It also checks that each of the two info buttons opens an
 * alert dialog with the expected title and text, and that either dialog button closes it. JUnit
 * builds a new instance for every test, so the field initializer gives each test a fresh, fully
 * set-up activity.
 */
package com.ixterio.mu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void launchShowsThreeTextButtons() {
        assertEquals("开始游戏", ((TextView) activity.findViewById(R.id.ks)).getText().toString());
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.zc)).getText().toString());
        assertEquals("玩法描述", ((TextView) activity.findViewById(R.id.js)).getText().toString());
    }

    @Test
    public void startOpensStartGame() {
        activity.findViewById(R.id.ks).performClick();
        // The shadow records started intents instead of launching them, so the test reads the next
        // one and compares its component class.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartGame.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void privacyPolicyDialogShowsTextAndEitherButtonClosesIt() {
        assertDialogClosesByEitherButton(R.id.zc, "隱私政策", "我们收集的信息");
    }

    @Test
    public void rulesDialogShowsTextAndEitherButtonClosesIt() {
        assertDialogClosesByEitherButton(R.id.js, "玩法描述", "根据系统的提示来完成猜数字");
    }

    private void assertDialogClosesByEitherButton(int buttonId, String title, String text) {
        // The same info button is clicked once per dialog button, so the dialog must reopen after
        // the first pass closed it.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            activity.findViewById(buttonId).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(title, shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains(text));
            dialog.getButton(which).performClick();
            // Dismissal is queued on the main looper, and idling it runs that work before
            // isShowing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }
}
