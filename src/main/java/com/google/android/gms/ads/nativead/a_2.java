package com.google.android.gms.ads.nativead;

import a6.d_2;
import a6.e_2;

import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.a10;
import com.google.android.gms.internal.ads.kj0;

import m5.m_2;

public class a_2 extends FrameLayout
{
    private m_2 b;
    private boolean d;
    private ImageView.ScaleType e;
    private boolean f;
    private d_2 j;
    private e_2 m;
    
    protected final synchronized void a(final d_2 j) {
        this.j = j;
        if (this.d) {
            final m_2 b = this.b;
            j.a.b(b);
        }
    }
    
    protected final synchronized void b(final e_2 m) {
        this.m = m;
        if (this.f) {
            m.a.c(this.e);
        }
    }
    
    public void setImageScaleType(final ImageView.ScaleType e) {
        this.f = true;
        this.e = e;
        final e_2 m = this.m;
        if (m != null) {
            m.a.c(e);
        }
    }
    
    public void setMediaContent(final m_2 b) {
        this.d = true;
        this.b = b;
        final d_2 j = this.j;
        if (j != null) {
            j.a.b(b);
        }
        if (b == null) {
            return;
        }
        try {
            final a10 zza = b.zza();
            if (zza != null && !zza.a0(u6.b_2.u2(this))) {
                this.removeAllViews();
            }
        }
        catch (RemoteException ex) {
            this.removeAllViews();
            kj0.e("", ex);
        }
    }
    
    public m_2 getMediaContent() {
        return this.b;
    }
    
    protected a_2() {
        super(null);
    }
}
