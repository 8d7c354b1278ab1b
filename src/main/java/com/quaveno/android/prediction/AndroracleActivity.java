/*
 * Shows one wizard at a time, with its image, background, name and description, and lets the user
 * step left or right through the wizards, pick one at random, or draw a response that appears in a
 * dialog. Two fields, wizardId and responseId, hold the selection. Every button handler sets them
 * before repainting through populateFields, and they are saved to and restored from the
 * instance-state bundle. onResume repaints from those fields and shows the introduction dialog
 * while isFirstTimeCreated is still true. An ad view from the layout fades in on creation, and its
 * callbacks are only logged or passed to the library's default listener.
 */
package com.quaveno.android.prediction;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdView;
import com.admob.android.ads.SimpleAdListener;
import com.quaveno.android.prediction.applicationcomponent.WizardApplicationComponent;
import com.quaveno.android.prediction.data.Wizard;

public class AndroracleActivity extends Activity implements AdListener {
	private int wizardId = 0;
	/**
	 * The value -1 means no response has been drawn, and displayAnswer shows placeholder text for
	 * it. In onPrepareDialog, -1 fails the range guard, so the dialog text is left as it was.
	 */
	private int responseId = -1;
	/**
	 * Stays true until the first onResume and is kept in the bundle, so an activity recreated
	 * after a rotation does not show the introduction again.
	 */
	private boolean isFirstTimeCreated = true;	
	private final int DIALOG_WIZARD_RESPONSE_ID = 1;
	private final int DIALOG_INTRODUCTION = 2;
	/**
	 * Supplies the wizard list, the response draws and the random picks, and every lookup is
	 * indexed by wizardId.
	 */
	WizardApplicationComponent wAppComp = new WizardApplicationComponent();
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);      
        
        Button buttonRight = (Button)findViewById(R.id.buttonRight);
        buttonRight.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Cycles forward through the wizard ids: from the last one, the modulo wraps back
				// to 0.
				wizardId = (wizardId + 1) % WizardApplicationComponent.NB_WIZARDS;
				// A new wizard has no drawn response yet, so the stale index from the previous
				// wizard is cleared.
				responseId = -1;
				populateFields(wizardId,responseId);
			}
        	
        });
        Button buttonLeft = (Button)findViewById(R.id.buttonLeft);
        buttonLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Steps backward and wraps from 0 to the last wizard, mirroring the modulo on the
				// right button.
				wizardId--;
				if (wizardId < 0)
					wizardId = WizardApplicationComponent.NB_WIZARDS - 1;
				responseId = -1;
				populateFields(wizardId,responseId);
			}
        	
        });
        Button buttonInfo = (Button)findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {

				// response(wizardId) returns an index into that wizard's responses. The dialog
				// text is not set here but in onPrepareDialog, which Android runs before each
				// showDialog.
				responseId = wAppComp.response(wizardId);
				showDialog(DIALOG_WIZARD_RESPONSE_ID);
			}
        	
        });
        Button buttonRandomWizard = (Button)findViewById(R.id.buttonRandomWizard);
        buttonRandomWizard.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				//pick a random wizard
				wizardId = wAppComp.getRandomWizard();
				responseId = -1;
				populateFields(wizardId,responseId);
			}        	
        });
        
        mAd = (AdView)findViewById(R.id.ad);
        mAd.setAdListener(new AndroracleListener());
        
        if (mAd != null){
        	mAd.setVisibility(View.VISIBLE);
        	
        	// Fades from fully transparent to opaque over 400 ms with an accelerating curve, and
        	// setFillAfter keeps the view opaque once the animation ends.
        	AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f,1.0f);
        	fadeInAnimation.setDuration(400);
        	fadeInAnimation.setFillAfter(true);
        	fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        	mAd.startAnimation(fadeInAnimation);   	
        }
        
    }
        
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	// The fields may already have been restored by onRestoreInstanceState, which runs before
    	// onResume. Even then, populateFields shows the description, not a restored answer.
    	populateFields(wizardId, responseId);
    	
    	if (isFirstTimeCreated){
    		showDialog(DIALOG_INTRODUCTION);
    	}
    	isFirstTimeCreated = false;
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);    	
    	// These keys must match those written in onSaveInstanceState. A missing int key reads as
    	// 0, and a missing boolean key reads as false.
    	wizardId = savedInstanceState.getInt("wizardId");
    	responseId = savedInstanceState.getInt("rId");
		isFirstTimeCreated = savedInstanceState.getBoolean("isDialogInfoFirstTime");
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState){
    	super.onSaveInstanceState(outState);
    	outState.putInt("wizardId", wizardId);
    	outState.putInt("rId", responseId);
    	outState.putBoolean("isDialogInfoFirstTime", isFirstTimeCreated);
    }
    
    @Override
	public Dialog onCreateDialog(int id) {
		// Android creates each managed dialog once per id and reuses it afterward, so per-show
		// content belongs in onPrepareDialog, not here.
		AlertDialog wizardInformationDialog = null;
		LayoutInflater factory = LayoutInflater.from(this);
		switch (id) {
		case DIALOG_WIZARD_RESPONSE_ID:			
			final View wizardInformationView = factory.inflate(R.layout.wizardinformation, null);
			wizardInformationDialog = new AlertDialog.Builder(AndroracleActivity.this)
				.setView(wizardInformationView)		
				.create();
			return wizardInformationDialog;
		case DIALOG_INTRODUCTION:
			//inflate the introduction text.
			final View introductionView = factory.inflate(R.layout.introductiondialog, null);
			
			AlertDialog alertDialog = new AlertDialog.Builder(AndroracleActivity.this)
				.setView(introductionView)
				.setNegativeButton(R.string.close_button, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog,int whichButton){
						dialog.dismiss();
					}
				})
				.create();
			return alertDialog;
		default:
			break;
		}
		return null;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {		
		case DIALOG_WIZARD_RESPONSE_ID:				
			// Only a valid index is shown. For a wizard with 5 responses, a responseId of 5 or -1
			// is skipped, and the dialog keeps whatever text it showed last.
			if (responseId >= 0 && responseId < wAppComp.getWizard(wizardId).getResponses().size())
			{
				TextView tv = (TextView) dialog.findViewById(R.id.contentWizardText);				
				tv.setText(AndroracleActivity.this.getString(wAppComp.getWizard(wizardId).getResponse(responseId).getResponse()));
			}
			break;
		default:
			break;
		}
	}
    
    /**
     * Looks up the wizard, sets its image as the view background and replays the R.anim.alpha
     * animation. It then sets the layout background and the name, and finally overwrites the
     * response text with the wizard's description. The parameters shadow the fields of the same
     * names.
     */
    protected void populateFields(int wizardId, int responseId){
    	Wizard w = wAppComp.getWizard(wizardId);
    	Animation imageAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha);

    	ImageView wizardImage = (ImageView)findViewById(R.id.wizardImage);
    	wizardImage.setBackgroundResource(w.getImage());
    	wizardImage.startAnimation(imageAnimation);
    	
    	LinearLayout layout = (LinearLayout)findViewById(R.id.MainLayout);
    	layout.setBackgroundResource(w.getBackground());
    	
    	TextView wizardName = (TextView)findViewById(R.id.wizardName);
    	wizardName.setText(w.getName());

    	//Wizard picked, set as default the description as the answer.
    	displayWizardInformation(wizardId);
    }
    
    protected void displayAnswer(int wizardId, int responseId){
		TextView wizardResponse = (TextView) findViewById(R.id.wizardResponse);
    	// Any value other than -1 is looked up as an index into the current wizard's responses and
    	// resolved as a string resource.
    	if (responseId != -1) {			
    		wizardResponse.setText(AndroracleActivity.this.getString(wAppComp.getWizard(wizardId).getResponse(responseId).getResponse()));
    	}
    	else {
    		wizardResponse.setText("The answer is...");
    	}
    }
    
    protected void displayWizardInformation(int wizardId){
    	
		TextView wizardResponse = (TextView) findViewById(R.id.wizardResponse);
		// getDescription returns a string resource id, which getString turns into the displayed
		// text.
		wizardResponse.setText(AndroracleActivity.this.getString(wAppComp.getWizard(wizardId).getDescription()));

    }
    
    // ImplementingAdListener methods
    @Override
    public void onFailedToReceiveAd(AdView adView){
    	// These four callbacks only write a debug line under the tag "Prediction".
    	Log.d("Prediction","onFailedToReceiveAd");
    }
    
    @Override
    public void onFailedToReceiveRefreshedAd(AdView adView){
    	Log.d("Prediction","onFailedToReceiveRefreshedAd");
    }
    
    @Override
    public void onReceiveAd(AdView adView){
    	Log.d("Prediction","onReceiveAd");
    }

    @Override
    public void onReceiveRefreshedAd(AdView adView){
    	Log.d("Prediction","onReceiveRefreshedAd");
    }
    
    /**
     * Each override calls the SimpleAdListener version unchanged, and this is the listener
     * attached to mAd in onCreate.
     */
    private class AndroracleListener extends SimpleAdListener {
    	@Override
        public void onFailedToReceiveAd(final AdView adView){
    		super.onFailedToReceiveAd(adView);
        }
    	@Override
        public void onFailedToReceiveRefreshedAd(final AdView adView){
    		super.onFailedToReceiveRefreshedAd(adView);
        }
    	@Override
        public void onReceiveAd(final AdView adView){
    		super.onReceiveAd(adView);
        }
    	@Override
        public void onReceiveRefreshedAd(final AdView adView){
    		super.onReceiveRefreshedAd(adView);
        }
    }
	/**
	 * Assigned from the layout in onCreate, before any listener or animation is set on it.
	 */
	private AdView mAd = null;
}
