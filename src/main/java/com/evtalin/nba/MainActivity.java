package com.evtalin.nba;

import android.app.Activity;

public class MainActivity extends Activity {
}
