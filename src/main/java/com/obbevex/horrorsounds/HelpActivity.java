package com.obbevex.horrorsounds;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the help text, started by the "Help" cell.
 */
public class HelpActivity extends Activity {
	
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
    }
    
}
