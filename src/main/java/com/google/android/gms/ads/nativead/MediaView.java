/*
 * Holds a native ad's media content and image scale type until holders arrive, then hands each
 * value on, so calls may come in either order. A setter stores its value and flags it; a or b
 * later replays a flagged value to the holder they are given, and a setter called after a holder
 * is attached forwards the value at once. Setting content also asks the content's zza whether it
 * takes this view.
 */
package com.google.android.gms.ads.nativead;

import a6.d_2;
import a6.e_2;

import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.a10;
import com.google.android.gms.internal.ads.kj0;

public class MediaView extends FrameLayout
{
    private MediaContent mediaContent;
    /**
     * Kept apart from mediaContent being null, so an explicit setMediaContent(null) is still
     * replayed to a later holder; hasImageScaleType works the same way.
     */
    private boolean hasMediaContent;
    private ImageView.ScaleType imageScaleType;
    private boolean hasImageScaleType;
    private d_2 mediaContentHolder;
    private e_2 scaleTypeHolder;
    
    protected final synchronized void a(final d_2 mediaContentHolder) {
        this.mediaContentHolder = mediaContentHolder;
        if (this.hasMediaContent) {
            mediaContentHolder.a.b(this.mediaContent);
        }
    }
    
    protected final synchronized void b(final e_2 scaleTypeHolder) {
        this.scaleTypeHolder = scaleTypeHolder;
        if (this.hasImageScaleType) {
            scaleTypeHolder.a.c(this.imageScaleType);
        }
    }
    
    public void setImageScaleType(final ImageView.ScaleType imageScaleType) {
        this.hasImageScaleType = true;
        this.imageScaleType = imageScaleType;
        final e_2 scaleTypeHolder = this.scaleTypeHolder;
        if (scaleTypeHolder != null) {
            scaleTypeHolder.a.c(imageScaleType);
        }
    }
    
    public void setMediaContent(final MediaContent mediaContent) {
        this.hasMediaContent = true;
        this.mediaContent = mediaContent;
        final d_2 mediaContentHolder = this.mediaContentHolder;
        if (mediaContentHolder != null) {
            mediaContentHolder.a.b(mediaContent);
        }
        // A null content has already been recorded and forwarded, and there is nothing to query.
        if (mediaContent == null) {
            return;
        }
        try {
            final a10 zza = mediaContent.zza();
            // When a0 on the content's zza, given this view wrapped, returns false, the children
            // are removed; a null zza leaves them in place.
            if (zza != null && !zza.a0(ObjectWrapper.wrap(this))) {
                this.removeAllViews();
            }
        }
        catch (RemoteException ex) {
            // A RemoteException from either call clears the children too, and the exception then
            // goes to kj0.e.
            this.removeAllViews();
            kj0.e("", ex);
        }
    }
    
    public MediaContent getMediaContent() {
        return this.mediaContent;
    }
    
    protected MediaView() {
        super(null);
    }
}
