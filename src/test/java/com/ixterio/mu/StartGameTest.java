/*
 * Plays the game screen through its views. guess types a number, clicks the guess view and returns
 * the hint, and playRound binary-searches 1 to 100 using those hints. One test plays five rounds
 * to show that the hints lead to the secret and that a right guess draws a new one. The other test
 * checks the message shown for an empty field.
 */
package com.ixterio.mu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest {

    // Opens the game as the player does: from the main screen's start button.
    private final StartGame game = openFromMainScreen();

    private static StartGame openFromMainScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.ks).performClick();
        // The intent recorded from the main screen's click is passed to the game, so the game
        // starts with the same intent a real click would give it.
        return Robolectric.buildActivity(StartGame.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    private String guess(String number) {
        ((EditText) game.findViewById(R.id.sr)).setText(number);
        game.findViewById(R.id.cs).performClick();
        return ((TextView) game.findViewById(R.id.ts)).getText().toString();
    }

    // Halves 1..100 by each hint; right hints reach 猜对了 within 7 guesses.
    private int playRound() {
        int low = 1;
        int high = 100;
        for (int tries = 0; tries < 7 && low <= high; tries++) {
            // For example, the first guess is (1+100)/2 = 50, and after 大了 the range is 1 to 49,
            // so the next guess is 25.
            int middle = (low + high) / 2;
            String hint = guess(String.valueOf(middle));
            if (hint.contains("猜对了")) {
                return middle;
            } else if (hint.contains("大了")) {
                high = middle - 1;
            } else {
                // A hint that is neither right nor too big must say too small, and the hint text
                // becomes the failure message if it doesn't.
                assertTrue(hint, hint.contains("小了"));
                low = middle + 1;
            }
        }
        throw new AssertionError("no 猜对了 within 7 guesses");
    }

    @Test
    public void hintsLeadToTheNumberAndARightGuessDrawsANewOne() {
        assertTrue(((TextView) game.findViewById(R.id.ts)).getText().toString().contains("1到100"));
        Set<Integer> answers = new HashSet<>();
        for (int round = 0; round < 5; round++) {
            answers.add(playRound());
        }
        // Five rounds on one number would mean no new number was drawn (chance 1 in 10^8).
        assertTrue(answers.size() > 1);
    }

    @Test
    public void emptyFieldAsksForANumberAndComparesNothing() {
        assertEquals("请输入一个数字", guess(""));
    }
}
