/*
 * Shows, updates and hides three popup overlays over a view: volume, brightness and progress. Each
 * show method creates its dialog lazily, and only displays and primes it when it is not already
 * showing. The update and adjust methods pass changes through the dialog's own calculation. Hide
 * dismisses the dialog and drops the reference, so the next show builds a new one. Update and
 * adjust therefore need a prior show (or initProgress for progress) with no hide in between.
 */
package com.bellanix.zr.view.gesture;

import android.app.Activity;
import android.view.View;

import com.bellanix.zr.view.dialog.BrightnessDialog;
import com.bellanix.zr.view.dialog.ProgressDialog2;
import com.bellanix.zr.view.dialog.VolumeDialog;

public class OverlayManager {
    private VolumeDialog volumeDialog = null;

    private BrightnessDialog brightnessDialog = null;

    private ProgressDialog2 progressDialog = null;
    private Activity activity;

    public OverlayManager(Activity activity){
        this.activity = activity;
    }
    //volume
    public void showVolume(View view,int volume){
        if (volumeDialog == null){
            volumeDialog = new VolumeDialog(activity,volume);
        }
        // If the dialog is already showing, the passed volume is ignored and the dialog keeps its
        // current value.
        if(!volumeDialog.isShowing()){
            volumeDialog.showAt(view);
            volumeDialog.update(volume);
        }
    }
    public void updateVolume(long maxStreamVolume, long currentStreamVolume, long changeVolume){
        // The dialog computes the new level from the max, current and change values. volumeDialog
        // is dereferenced here, so showVolume must come first.
        int volume = volumeDialog.calculateVolume(maxStreamVolume,currentStreamVolume,changeVolume);
        volumeDialog.update(volume);
    }

    public int hideVolume(){
        // Stays -1 when no dialog was showing; otherwise it holds the last volume shown.
        int result = -1;
        if (volumeDialog != null){
            if(volumeDialog.isShowing()){
                result = volumeDialog.getVolume();
                volumeDialog.dismiss();
            }
        }
        // Cleared even when not showing, so the next showVolume creates a dialog with the new
        // starting volume.
        this.volumeDialog = null;
        return result;
    }

    //brightness
    public void showBrightness(View view,int brightness){
        if (brightnessDialog == null){
            brightnessDialog = new BrightnessDialog(activity,brightness);
        }
        if (!brightnessDialog.isShowing()){
            brightnessDialog.showAt(view);
            brightnessDialog.update(brightness);
        }
    }
    public int adjustBrightness(int progress){
        // The computed value is returned so the caller can apply it.
        int newBrightness = brightnessDialog.calculateBrightness(progress);
        brightnessDialog.update(newBrightness);
        return newBrightness;
    }

    public void hideBrightness(){
        if (brightnessDialog != null){
            if(brightnessDialog.isShowing()){
                brightnessDialog.dismiss();
            }
        }
        this.brightnessDialog = null;
    }

    //progress
    public void initProgress(Activity activity,float progress){
        // Replaces the activity used for every dialog created from now on, including volume and
        // brightness. An existing progress dialog is kept, and none is shown here.
        this.activity = activity;
        if(progressDialog == null){
            progressDialog = new ProgressDialog2(activity,progress);
        }
    }
    public void showProgress(View view,float progress){
        if (progressDialog == null){
            progressDialog = new ProgressDialog2(activity,progress);
        }
        if (!progressDialog.isShowing()){
            progressDialog.showAt(view);
            progressDialog.update(progress);
        }

    }
    public float adjustProgress(int deltaProgress){
        float newProgress = progressDialog.calculateProgress(deltaProgress);
        progressDialog.update(newProgress);
        return newProgress;
    }
    public void hideProgress(){
        if (progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }
        this.progressDialog = null;
    }


}
