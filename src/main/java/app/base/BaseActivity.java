package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity base that every screen of the app extends (also named m_2 and ThemedContext by its
 * callers); screens call the AppCompat members it inherits.
 */
public class BaseActivity extends AppCompatActivity {
}
