/*
 * Runs a guess-the-number game on one screen. onCreate draws the first secret and sets a click
 * listener on the guess view. The listener reads the typed number, compares it with the secret and
 * writes the hint. The secret field is the only state the two share. A right guess replaces the
 * secret, so play continues without leaving the screen.
 */
package com.ixterio.mu;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

/**
 * The game: the player guesses a secret number from 1 to 100, led by the hints "大了" and "小了".
 * A right guess draws a new number, so the next round goes on on the same screen.
 */
public class StartGame extends BaseActivity {

    private final Random random = new Random();
    private int secret;
    private EditText guessInput;
    private TextView guessButton;
    private TextView hintText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);
        hintText = findViewById(R.id.ts);
        guessInput = findViewById(R.id.sr);
        guessButton = findViewById(R.id.cs);
        // nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100 inclusive; for example, 0
        // becomes 1 and 99 becomes 100.
        secret = random.nextInt(100) + 1;
        hintText.setText("请猜一个1到100之间的整数");
        guessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = guessInput.getText().toString();
                // Returning here leaves the secret unchanged and keeps an empty string away from
                // parseInt.
                if (input.isEmpty()) {
                    hintText.setText("请输入一个数字");
                    return;
                }
                // The field takes at most three digits, so the number always fits an int.
                int guess = Integer.parseInt(input);
                if (guess > secret) {
                    hintText.setText(guess + " 大了");
                } else if (guess < secret) {
                    hintText.setText(guess + " 小了");
                } else {
                    // The new secret is drawn before the hint is shown, and it may equal the old
                    // one.
                    secret = random.nextInt(100) + 1;
                    hintText.setText(guess + " 猜对了！新的数字已出好，再猜一个1到100之间的整数");
                }
            }
        });
    }
}
