/*
 * Checks the component without an activity: that it holds NB_WIZARDS wizards, that each id gives
 * the expected name and number of responses, and that random draws of a wizard and of a response
 * stay in range.
 */
package com.quaveno.android.prediction.applicationcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaveno.android.prediction.R;

import org.junit.Test;

public class WizardApplicationComponentTest {

	private final WizardApplicationComponent component = new WizardApplicationComponent();

	@Test
	public void servesSixWizardsInTheOrderOfTheirIds() {
		int[] ids = {WizardApplicationComponent.WIZARD_TAHITIAN_ID, WizardApplicationComponent.WIZARD_FARMER_ID,
				WizardApplicationComponent.WIZARD_PINGUIN_ID, WizardApplicationComponent.WIZARD_ROBOT_ID,
				WizardApplicationComponent.WIZARD_DEMON_ID, WizardApplicationComponent.WIZARD_YESNO_ID};
		int[] names = {R.string.w_name_tahitian, R.string.w_name_farmer, R.string.w_name_pinguin,
				R.string.w_name_robot, R.string.w_name_demon, R.string.w_name_yesno};
		// Response counts per wizard, in the order of ids; for example, Tahitian has 28 and Yes or
		// No has 2.
		int[] responses = {28, 25, 31, 34, 28, 2};
		assertEquals(WizardApplicationComponent.NB_WIZARDS, component.getWizards().size());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(names[i], component.getWizard(ids[i]).getName());
			assertEquals(responses[i], component.getWizard(ids[i]).getResponses().size());
		}
	}

	@Test
	public void drawsStayInRange() {
		// The draws are random, so they are repeated many times to make a value outside the bounds
		// likely to show up.
		for (int draw = 0; draw < 2000; draw++) {
			int wizard = component.getRandomWizard();
			assertTrue(wizard >= 0 && wizard < WizardApplicationComponent.NB_WIZARDS);
			int response = component.response(wizard);
			// Each response index is checked against its own wizard's list, whose size runs from 2
			// to 34.
			assertTrue(response >= 0 && response < component.getWizard(wizard).getResponses().size());
		}
	}
}
