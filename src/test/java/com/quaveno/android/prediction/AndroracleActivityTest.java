/*
 * Drives the activity under Robolectric and checks, through its views and dialogs, the wizard
 * shown at launch, the introduction dialog, stepping forward, backward and at random through the
 * six wizards, the answer dialog and the state kept across recreation. Each test starts from a
 * freshly set up activity built by launch. Some tests swap the activity's wAppComp for an
 * anonymous subclass, so that a random draw becomes fixed or can be recorded. The helpers text and
 * click find a view by id and read its text or click it.
 */
package com.quaveno.android.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.quaveno.android.prediction.applicationcomponent.WizardApplicationComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroracleActivityTest {

	/**
	 * Wizard names in the order the right button walks them; the index i % 6 wraps, so i = 6 gives
	 * 0, Tahitian.
	 */
	private static final String[] NAMES = {"Tahitian", "Farmer", "Pinguin", "Robot", "Demon", "Yes or No"};

	private ActivityController<AndroracleActivity> controller;
	private AndroracleActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the dialog of the first
		// resume is already showing when a test begins.
		controller = Robolectric.buildActivity(AndroracleActivity.class).setup();
		activity = controller.get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void launchShowsTheTahitianWizardAndFadesTheAdIn() {
		assertEquals("Tahitian", text(R.id.wizardName));
		assertEquals("The Tahitian wizard listens to the waves. Think of a yes or no question and press Ask.",
				text(R.id.wizardResponse));
		// Drawables cannot be compared directly, so the shadow reports which resource id each one
		// was created from.
		assertEquals(R.drawable.tahitian,
				shadowOf(activity.findViewById(R.id.wizardImage).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.background_tahitian,
				shadowOf(activity.findViewById(R.id.MainLayout).getBackground()).getCreatedFromResId());
		View ad = activity.findViewById(R.id.ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertTrue(ad.getAnimation() instanceof AlphaAnimation);
	}

	@Test
	public void introductionShowsOnFirstResumeAndClosesWithItsButton() {
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(intro.isShowing());
		assertEquals(activity.getString(R.string.introduction_dialog),
				((TextView) intro.findViewById(R.id.contentIntroductionText)).getText().toString());
		intro.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's dismissal is handled on the main looper, so the looper must be idled before
		// isShowing can be false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(intro.isShowing());
	}

	@Test
	public void nextWalksThroughTheWizardsAndWrapsToTheFirst() {
		// Six clicks go once around the wizards; the sixth lands on Tahitian again, whose
		// description is then checked.
		for (int i = 1; i <= 6; i++) {
			click(R.id.buttonRight);
			assertEquals(NAMES[i % 6], text(R.id.wizardName));
		}
		assertEquals(activity.getString(R.string.w_desc_tahitian), text(R.id.wizardResponse));
	}

	@Test
	public void previousWrapsFromTheFirstToTheLast() {
		click(R.id.buttonLeft);
		assertEquals("Yes or No", text(R.id.wizardName));
		click(R.id.buttonLeft);
		assertEquals("Demon", text(R.id.wizardName));
	}

	@Test
	public void randomShowsTheDrawnWizard() {
		// Fixing the draw to the robot id makes the expected name and description certain.
		activity.wAppComp = new WizardApplicationComponent() {
			@Override
			public int getRandomWizard() {
				return WIZARD_ROBOT_ID;
			}
		};
		click(R.id.buttonRandomWizard);
		assertEquals("Robot", text(R.id.wizardName));
		assertEquals(activity.getString(R.string.w_desc_robot), text(R.id.wizardResponse));
	}

	@Test
	public void askShowsEachNewlyDrawnResponseOfTheCurrentWizard() {
		// A one-element array lets the anonymous subclass store the drawn index, since a captured
		// local cannot be reassigned.
		final int[] drawn = new int[1];
		activity.wAppComp = new WizardApplicationComponent() {
			@Override
			public int response(int wizard) {
				// The real draw is kept and recorded, so the expected text is looked up at the
				// same response index.
				drawn[0] = super.response(wizard);
				return drawn[0];
			}
		};
		// The loop index serves as the wizard id, kept in step by one right click at the end of
		// each round.
		for (int wizard = 0; wizard < 2; wizard++) {
			click(R.id.buttonInfo);
			AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(answer.isShowing());
			int response = activity.wAppComp.getWizard(wizard).getResponse(drawn[0]).getResponse();
			assertEquals(activity.getString(response),
					((TextView) answer.findViewById(R.id.contentWizardText)).getText().toString());
			answer.dismiss();
			click(R.id.buttonRight);
		}
	}

	@Test
	public void rotationKeepsTheWizardAndDoesNotShowTheIntroductionAgain() {
		// With the introduction already dismissed, the latest dialog after recreation is still
		// showing only if a new one was opened.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		click(R.id.buttonRight);
		click(R.id.buttonRight);
		// Recreation builds a new activity instance, so controller.get() must be read again.
		controller.recreate();
		activity = controller.get();
		assertEquals("Pinguin", text(R.id.wizardName));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
