package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import m5.s_2;

public abstract class b_2
{
    public abstract String a();
    
    public abstract String b();
    
    public abstract String c();
    
    public abstract b_3 d();
    
    public abstract s_2 e();
    
    protected abstract Object f();
    
    public abstract static class a_2
    {
    }
    
    public interface c_2
    {
        void a(final b_2 ad);
    }
    
    public abstract static class b_3
    {
        public abstract Drawable a();
    }
}
