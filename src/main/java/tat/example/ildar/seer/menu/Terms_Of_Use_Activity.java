package tat.example.ildar.seer.menu;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.R;

/** The terms of use; the screens that ask the user to accept them open it. */
public class Terms_Of_Use_Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_screen);
        ((TextView) findViewById(R.id.titleText)).setText(R.string.terms_of_use_title);
        ((TextView) findViewById(R.id.bodyText)).setText(R.string.terms_of_use_text);
        findViewById(R.id.buttonBack).setOnClickListener(v -> finish());
    }
}
