package com.evtalin.nba;

import android.app.Activity;

public class TableRecord extends Activity {
}
