/*
 * Builds a fixed roster of six wizards, each tied to Android string and drawable resource ids and
 * given its own list of response string ids, and hands out random picks from that roster. The
 * constructor creates the list and a time-seeded generator, then fills the list once through
 * initWizards; after that the class itself only reads it. Callers address a wizard by its list
 * position, which the WIZARD_*_ID constants name. They can then ask response for a random index
 * into that wizard's responses, or getRandomWizard for a random wizard position.
 */
package com.quaveno.android.prediction.applicationcomponent;

import com.quaveno.android.prediction.R;
import com.quaveno.android.prediction.data.Response;
import com.quaveno.android.prediction.data.Wizard;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Random;

public class WizardApplicationComponent {
	
	/**
	 * Each ID is the position at which initWizards adds that wizard to the list, so Tahitian is 0
	 * because it is added first and YesNo is 5 because it is added last; reordering the blocks in
	 * initWizards without changing these values would make getWizard return a different wizard for
	 * the same ID.
	 */
	public static final int WIZARD_YESNO_ID = 5;
	public static final int WIZARD_TAHITIAN_ID = 0;
	public static final int WIZARD_FARMER_ID = 1;
	public static final int WIZARD_PINGUIN_ID = 2;
	public static final int WIZARD_ROBOT_ID = 3;
	public static final int WIZARD_DEMON_ID = 4;
	
	/**
	 * Equals the number of wizards initWizards adds, but response and getRandomWizard take their
	 * bounds from the lists' own sizes rather than from this constant, so adding a wizard means
	 * updating it by hand.
	 */
	public static final int NB_WIZARDS = 6;
	
	/**
	 * Filled once by the constructor through initWizards; indices 0 to 5 hold the wizards in the
	 * order given by the ID constants.
	 */
	ArrayList<Wizard> wizards;
	
	/**
	 * Seeded once from the wall-clock time at construction and used only by getRandomWizard;
	 * response builds its own generator instead.
	 */
	Random random;
	
	public WizardApplicationComponent() {
		super();
		// The list and the generator must exist before initWizards runs, because that method adds
		// straight into this.wizards.
		this.wizards = new ArrayList<Wizard>();
		this.random = new Random(GregorianCalendar.getInstance().getTimeInMillis());
		this.initWizards();
	}

	/**
	 * Private method: create wizards.
	 */
	private void initWizards() {	
		
		// Wizard Tahitian;
		Wizard wt = new Wizard(R.string.w_name_tahitian, R.drawable.tahitian, R.drawable.background_tahitian, R.string.w_desc_tahitian);
		// Tahitian gets 28 responses, ids _0 to _27; a response's position in this list is the
		// index that response returns for this wizard.
		ArrayList<Response> rt = new ArrayList<Response>();
		rt.add(new Response(R.string.w_response_tahitian_0));
		rt.add(new Response(R.string.w_response_tahitian_1));
		rt.add(new Response(R.string.w_response_tahitian_2));
		rt.add(new Response(R.string.w_response_tahitian_3));
		rt.add(new Response(R.string.w_response_tahitian_4));
		rt.add(new Response(R.string.w_response_tahitian_5));
		rt.add(new Response(R.string.w_response_tahitian_6));
		rt.add(new Response(R.string.w_response_tahitian_7));
		rt.add(new Response(R.string.w_response_tahitian_8));
		rt.add(new Response(R.string.w_response_tahitian_9));
		rt.add(new Response(R.string.w_response_tahitian_10));
		rt.add(new Response(R.string.w_response_tahitian_11));
		rt.add(new Response(R.string.w_response_tahitian_12));
		rt.add(new Response(R.string.w_response_tahitian_13));
		rt.add(new Response(R.string.w_response_tahitian_14));
		rt.add(new Response(R.string.w_response_tahitian_15));
		rt.add(new Response(R.string.w_response_tahitian_16));
		rt.add(new Response(R.string.w_response_tahitian_17));
		rt.add(new Response(R.string.w_response_tahitian_18));
		rt.add(new Response(R.string.w_response_tahitian_19));
		rt.add(new Response(R.string.w_response_tahitian_20));
		rt.add(new Response(R.string.w_response_tahitian_21));
		rt.add(new Response(R.string.w_response_tahitian_22));
		rt.add(new Response(R.string.w_response_tahitian_23));
		rt.add(new Response(R.string.w_response_tahitian_24));
		rt.add(new Response(R.string.w_response_tahitian_25));
		rt.add(new Response(R.string.w_response_tahitian_26));
		rt.add(new Response(R.string.w_response_tahitian_27));
		wt.setResponses(rt);
		// Added first, so it sits at WIZARD_TAHITIAN_ID, 0.
		this.wizards.add(wt);

		// Wizard Farmer;
		Wizard wf = new Wizard(R.string.w_name_farmer, R.drawable.farmer, R.drawable.background_farmer, R.string.w_desc_farmer);
		// Farmer, index 1, gets 25 responses, ids _0 to _24.
		ArrayList<Response> rf = new ArrayList<Response>();
		rf.add(new Response(R.string.w_response_farmer_0));
		rf.add(new Response(R.string.w_response_farmer_1));
		rf.add(new Response(R.string.w_response_farmer_2));
		rf.add(new Response(R.string.w_response_farmer_3));
		rf.add(new Response(R.string.w_response_farmer_4));
		rf.add(new Response(R.string.w_response_farmer_5));
		rf.add(new Response(R.string.w_response_farmer_6));
		rf.add(new Response(R.string.w_response_farmer_7));
		rf.add(new Response(R.string.w_response_farmer_8));
		rf.add(new Response(R.string.w_response_farmer_9));
		rf.add(new Response(R.string.w_response_farmer_10));
		rf.add(new Response(R.string.w_response_farmer_11));
		rf.add(new Response(R.string.w_response_farmer_12));
		rf.add(new Response(R.string.w_response_farmer_13));
		rf.add(new Response(R.string.w_response_farmer_14));
		rf.add(new Response(R.string.w_response_farmer_15));
		rf.add(new Response(R.string.w_response_farmer_16));
		rf.add(new Response(R.string.w_response_farmer_17));
		rf.add(new Response(R.string.w_response_farmer_18));
		rf.add(new Response(R.string.w_response_farmer_19));
		rf.add(new Response(R.string.w_response_farmer_20));
		rf.add(new Response(R.string.w_response_farmer_21));
		rf.add(new Response(R.string.w_response_farmer_22));
		rf.add(new Response(R.string.w_response_farmer_23));
		rf.add(new Response(R.string.w_response_farmer_24));
		wf.setResponses(rf);
		this.wizards.add(wf);
		
		// Wizard Pinguin;
		Wizard wp = new Wizard(R.string.w_name_pinguin, R.drawable.pinguin, R.drawable.background_pinguin, R.string.w_desc_pinguin);
		// Pinguin, index 2, gets 31 responses, ids _0 to _30.
		ArrayList<Response> rp = new ArrayList<Response>();
		rp.add(new Response(R.string.w_response_pinguin_0));
		rp.add(new Response(R.string.w_response_pinguin_1));
		rp.add(new Response(R.string.w_response_pinguin_2));
		rp.add(new Response(R.string.w_response_pinguin_3));
		rp.add(new Response(R.string.w_response_pinguin_4));
		rp.add(new Response(R.string.w_response_pinguin_5));
		rp.add(new Response(R.string.w_response_pinguin_6));
		rp.add(new Response(R.string.w_response_pinguin_7));
		rp.add(new Response(R.string.w_response_pinguin_8));
		rp.add(new Response(R.string.w_response_pinguin_9));
		rp.add(new Response(R.string.w_response_pinguin_10));
		rp.add(new Response(R.string.w_response_pinguin_11));
		rp.add(new Response(R.string.w_response_pinguin_12));
		rp.add(new Response(R.string.w_response_pinguin_13));
		rp.add(new Response(R.string.w_response_pinguin_14));
		rp.add(new Response(R.string.w_response_pinguin_15));
		rp.add(new Response(R.string.w_response_pinguin_16));
		rp.add(new Response(R.string.w_response_pinguin_17));
		rp.add(new Response(R.string.w_response_pinguin_18));
		rp.add(new Response(R.string.w_response_pinguin_19));
		rp.add(new Response(R.string.w_response_pinguin_20));
		rp.add(new Response(R.string.w_response_pinguin_21));
		rp.add(new Response(R.string.w_response_pinguin_22));
		rp.add(new Response(R.string.w_response_pinguin_23));
		rp.add(new Response(R.string.w_response_pinguin_24));
		rp.add(new Response(R.string.w_response_pinguin_25));
		rp.add(new Response(R.string.w_response_pinguin_26));
		rp.add(new Response(R.string.w_response_pinguin_27));
		rp.add(new Response(R.string.w_response_pinguin_28));
		rp.add(new Response(R.string.w_response_pinguin_29));
		rp.add(new Response(R.string.w_response_pinguin_30));
		wp.setResponses(rp);
		this.wizards.add(wp);
		
		// Wizard Robot;
		Wizard wr = new Wizard(R.string.w_name_robot, R.drawable.robot, R.drawable.background_robot, R.string.w_desc_robot);
		// Robot, index 3, gets 34 responses, ids _0 to _33, the longest list here.
		ArrayList<Response> rr = new ArrayList<Response>();
		rr.add(new Response(R.string.w_response_robot_0));
		rr.add(new Response(R.string.w_response_robot_1));
		rr.add(new Response(R.string.w_response_robot_2));
		rr.add(new Response(R.string.w_response_robot_3));
		rr.add(new Response(R.string.w_response_robot_4));
		rr.add(new Response(R.string.w_response_robot_5));
		rr.add(new Response(R.string.w_response_robot_6));
		rr.add(new Response(R.string.w_response_robot_7));
		rr.add(new Response(R.string.w_response_robot_8));
		rr.add(new Response(R.string.w_response_robot_9));
		rr.add(new Response(R.string.w_response_robot_10));
		rr.add(new Response(R.string.w_response_robot_11));
		rr.add(new Response(R.string.w_response_robot_12));
		rr.add(new Response(R.string.w_response_robot_13));
		rr.add(new Response(R.string.w_response_robot_14));
		rr.add(new Response(R.string.w_response_robot_15));
		rr.add(new Response(R.string.w_response_robot_16));
		rr.add(new Response(R.string.w_response_robot_17));
		rr.add(new Response(R.string.w_response_robot_18));
		rr.add(new Response(R.string.w_response_robot_19));
		rr.add(new Response(R.string.w_response_robot_20));
		rr.add(new Response(R.string.w_response_robot_21));
		rr.add(new Response(R.string.w_response_robot_22));
		rr.add(new Response(R.string.w_response_robot_23));
		rr.add(new Response(R.string.w_response_robot_24));
		rr.add(new Response(R.string.w_response_robot_25));
		rr.add(new Response(R.string.w_response_robot_26));
		rr.add(new Response(R.string.w_response_robot_27));
		rr.add(new Response(R.string.w_response_robot_28));
		rr.add(new Response(R.string.w_response_robot_29));
		rr.add(new Response(R.string.w_response_robot_30));
		rr.add(new Response(R.string.w_response_robot_31));
		rr.add(new Response(R.string.w_response_robot_32));
		rr.add(new Response(R.string.w_response_robot_33));
		wr.setResponses(rr);
		this.wizards.add(wr);
		
		// Wizard Demon;
		Wizard wd = new Wizard(R.string.w_name_demon, R.drawable.demon, R.drawable.background_demon, R.string.w_desc_demon);
		// Demon, index 4, gets 28 responses, ids _0 to _27.
		ArrayList<Response> rd = new ArrayList<Response>();
		rd.add(new Response(R.string.w_response_demon_0));
		rd.add(new Response(R.string.w_response_demon_1));
		rd.add(new Response(R.string.w_response_demon_2));
		rd.add(new Response(R.string.w_response_demon_3));
		rd.add(new Response(R.string.w_response_demon_4));
		rd.add(new Response(R.string.w_response_demon_5));
		rd.add(new Response(R.string.w_response_demon_6));
		rd.add(new Response(R.string.w_response_demon_7));
		rd.add(new Response(R.string.w_response_demon_8));
		rd.add(new Response(R.string.w_response_demon_9));
		rd.add(new Response(R.string.w_response_demon_10));
		rd.add(new Response(R.string.w_response_demon_11));
		rd.add(new Response(R.string.w_response_demon_12));
		rd.add(new Response(R.string.w_response_demon_13));
		rd.add(new Response(R.string.w_response_demon_14));
		rd.add(new Response(R.string.w_response_demon_15));
		rd.add(new Response(R.string.w_response_demon_16));
		rd.add(new Response(R.string.w_response_demon_17));
		rd.add(new Response(R.string.w_response_demon_18));
		rd.add(new Response(R.string.w_response_demon_19));
		rd.add(new Response(R.string.w_response_demon_20));
		rd.add(new Response(R.string.w_response_demon_21));
		rd.add(new Response(R.string.w_response_demon_22));
		rd.add(new Response(R.string.w_response_demon_23));
		rd.add(new Response(R.string.w_response_demon_24));
		rd.add(new Response(R.string.w_response_demon_25));
		rd.add(new Response(R.string.w_response_demon_26));
		rd.add(new Response(R.string.w_response_demon_27));
		wd.setResponses(rd);
		this.wizards.add(wd);
		
		// Wizard YesNo;
		Wizard wyn = new Wizard(R.string.w_name_yesno, R.drawable.yesno, R.drawable.background_yesno, R.string.w_desc_yesno);
		// YesNo, added last at index 5, gets only two responses, so response for this wizard
		// returns 0 or 1.
		ArrayList<Response> ryn = new ArrayList<Response>();
		ryn.add(new Response(R.string.w_response_yesno_0));
		ryn.add(new Response(R.string.w_response_yesno_1));
		wyn.setResponses(ryn);
		// After this line the list holds six wizards, matching NB_WIZARDS, and every wizard built
		// here has at least two responses, which keeps the divisor used in response above zero.
		this.wizards.add(wyn);
	}

	/**
	 * Get all the wizards of the application.
	 * @return the list of wizards
	 */
	public ArrayList<Wizard> getWizards() {
		// Returns the component's own list rather than a copy, so adding, removing or reordering
		// through it changes what getWizard and the ID constants resolve to.
		return this.wizards;
	}
	
	/**
	 * Get a wizard by ID
	 * @param _id the wizard index
	 * @return the wizard
	 */
	public Wizard getWizard(int _id) {
		// ArrayList.get throws IndexOutOfBoundsException for an id below 0 or not below the list
		// size, 6 after construction; no range check happens first.
		return this.wizards.get(_id);
	}
	
	/**
	 * Get a response of a wizard by ID.
	 * @param _wizard the wizard index
	 * @return the index of a response of this wizard
	 */
	public int response(int _wizard) {
		// A fresh generator seeded with the current time in milliseconds is built on every call,
		// so two calls within the same millisecond get the same seed and return the same index;
		// the random field plays no part here.
		Random rnd = new Random(GregorianCalendar.getInstance().getTimeInMillis());
		// nextInt() spans the whole int range and Java's % keeps the sign of the dividend, so the
		// remainder lies between -(size-1) and size-1; with Farmer's 25 responses, a draw of -53
		// gives -3 and a draw of 53 gives 3.
		int response = (rnd.nextInt() % this.wizards.get(_wizard).getResponses().size());
		// Negating a negative remainder maps the result into 0 to size-1, so -3 becomes 3; because
		// the remainder's magnitude is already below size, the negation cannot overflow even when
		// nextInt() returned Integer.MIN_VALUE.
		return (response >= 0) ? response : (-1 * response);
	}
	
	/**
	 * Get a wizard ID to initialize a random wizard.
	 * @return a wizard index
	 */
	public int getRandomWizard() {
		// nextInt(bound) returns a value from 0 to bound-1, here 0 to 5, drawn from the generator
		// seeded at construction.
		int wizardType = this.random.nextInt(this.wizards.size());
		// The drawn value is already at least 0, so this check returns it as drawn.
		return (wizardType >= 0) ? wizardType : (-1 * wizardType);
	}

}
