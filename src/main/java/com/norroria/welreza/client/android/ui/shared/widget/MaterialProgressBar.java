/*
 * Progress bar whose setup goes through two shared strategy objects: one runs from each
 * constructor to adjust the bar, the other runs each time the bar is attached to a window. Both
 * slots are static, so every instance uses the same pair, and the pair installed here does
 * nothing, leaving standard ProgressBar behavior.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.norroria.welreza.client.android.ui.shared.ProgressDrawable;

public class MaterialProgressBar extends ProgressBar {

    public MaterialProgressBar(Context context) {
        super(context);
        initProgress(context);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgress(context);
    }

    private interface Init {
        void init(ProgressBar bar, Context context);
    }

    private interface Fix {
        void fix(View bar);
    }

    // Используются реализации-заглушки
    private static Init init = new InitImplL();
    /**
     * Both slots are assigned once at class load and shared by every instance.
     */
    private static Fix fix = new FixImplJB();

    // Заглушки, ничего не делают
    private static class InitImplL implements Init {
        @Override
        public void init(ProgressBar bar, Context context) {
        }
    }

    private static class FixImplJB implements Fix {
        @Override
        public void fix(View bar) {
        }
    }

    // Ставим свой Drawable
    private static class InitImplPreL implements Init {
        @Override
        public void init(ProgressBar bar, Context context) {
            ProgressDrawable progressDrawable = new ProgressDrawable(context);
            bar.setIndeterminateDrawable(progressDrawable);
        }
    }

    // Переключаем на программный слой
    private static class FixImplPreJB implements Fix {
        @Override
        public void fix(View bar) {
            if (bar.isHardwareAccelerated()
                    && bar.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                bar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }

    private void initProgress(Context context) {
        init.init(this, context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs after the parent has attached and repeats on every attach.
        fix.fix(this);
    }

}
