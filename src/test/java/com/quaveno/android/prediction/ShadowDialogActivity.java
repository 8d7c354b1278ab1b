package com.quaveno.android.prediction;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Shows managed dialogs through Android's own Activity code: the dialog is created before
 * onPrepareDialog runs, and onPrepareDialog runs on every show. Robolectric's ShadowActivity
 * does neither.
 */
@Implements(Activity.class)
public class ShadowDialogActivity extends ShadowActivity {

	@Implementation
	@Override
	protected boolean showDialog(int id, Bundle args) {
		// @Direct reaches Activity's own showDialog; a plain call would land back in this shadow
		// and recurse.
		return reflector(ActivityShowDialog.class, realActivity).showDialog(id, args);
	}

	@ForType(Activity.class)
	interface ActivityShowDialog {
		/**
		 * Must match the signature of Activity.showDialog(int, Bundle) for the reflector to find
		 * it.
		 */
		@Direct
		boolean showDialog(int id, Bundle args);
	}
}
