package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.EditTheme.ColorPickerDialog;
import evnobex.themecreator.IFolderItemListener;
import evnobex.themecreator.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class EditActivity extends Activity implements View.OnClickListener, IFolderItemListener {
    private Paint mPaint;
    private MaskFilter mEmboss;
    private MyView contentView;


    public void Clickbrush4(View view) {
        // Each value is a one-element array so the anonymous listeners below can change it and
        // later listeners see the new value. Captured locals must stay effectively final.
        final int[] progressShadbottom1 = {0};
        final int[] progressShadright2 = {0};
        final int[] progressShadwidth = {10};
        final int[] setcolor = {0xFF0000FF};
        final int[] setBlurColor = {0xFFFF0000};
        // This clears state left by other brushes, such as the eraser's CLEAR transfer mode or the
        // blur and emboss filters, so none of it mixes with the glow shadow.
        mPaint.setShader(null);
        mPaint.setMaskFilter(null);
        mPaint.setXfermode(null);
        contentView.invalidate();
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout_e = li.inflate(R.layout.tool,
                (ViewGroup)findViewById(R.id.root));
        AlertDialog.Builder builder_e = new AlertDialog.Builder(this)
                .setView(layout_e);
        builder_e.setTitle("Glow");
        final AlertDialog alertDialog_e = builder_e.create();
        alertDialog_e.show();
        Button cancel = (Button) layout_e.findViewById(R.id.OK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only closes the dialog. Changes made in it have already been applied to
                // mPaint.
                alertDialog_e.dismiss();
            }
        });
        ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
        // The preview is a fresh 100x100 bitmap with a 10px circle at its centre (50, 50). Each
        // handler redraws from scratch, so settings never stack between previews.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(mPaint.getColor());
        // The opening preview uses radius 20 with no offset. progressShadwidth starts at 10, so
        // the first colour pick or slider move will shrink the glow to the tracked values.
        paint.setShadowLayer(20, 0, 0, setBlurColor[0]);
        // mPaint is changed at once, not when OK is pressed. Every control in this dialog writes
        // straight to mPaint, so closing the dialog keeps whatever was last set.
        mPaint.setShadowLayer(20, 0, 0, setBlurColor[0]);
        // Every pass composites another copy of the shadow over the earlier ones, so five passes
        // make the halo denser than one. Change the count here and in every listener to keep the
        // previews consistent.
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        brushT.setImageBitmap(bitmap);
        ImageView colore = (ImageView) layout_e.findViewById(R.id.Color);
        ImageView colorb = (ImageView) layout_e.findViewById(R.id.Blur);
        colore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens on white, whatever the current brush colour is.
                new ColorPickerDialog(EditActivity.this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        Integer.toHexString(color);
                        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(color);
                        // This picks the brush colour. The glow colour stays in setBlurColor.
                        setcolor[0] = color;

                        // The shadow is rebuilt from the tracked radius and offsets so that
                        // picking a colour does not reset them.
                        paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                        mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);


                        mPaint.setColor(color);

                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        brushT.setImageBitmap(bitmap);
                    }
                }).show();

            }
        });
        colorb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ColorPickerDialog(EditActivity.this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        Integer.toHexString(color);
                        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(mPaint.getColor());
                        // This stores the new glow colour so the sliders reuse it. The brush
                        // colour itself is left unchanged.
                        setBlurColor[0] = color;
                        paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], color);
                        mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], color);
                        mPaint.setColor(mPaint.getColor());
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        brushT.setImageBitmap(bitmap);
                    }
                }).show();
            }
        });

        final TextView textView_e1 = layout_e.findViewById(R.id.sizeValueTextView);
        final TextView textView_e2 = layout_e.findViewById(R.id.sizeValueTextView2);
        final TextView textView_e3 = layout_e.findViewById(R.id.sizeValueTextView3);
        SeekBar seekBar_e = layout_e.findViewById(R.id.brushSizeSeekBar);
        seekBar_e.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e1.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());

                progressShadwidth[0] = progress;
                // The slider value becomes the shadow radius. A radius of 0 makes Paint drop the
                // shadow layer entirely, so dragging this slider to 0 turns the glow off for
                // mPaint as well.
                paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);

                mPaint.setColor(mPaint.getColor());
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekBar seekBar_e2 = layout_e.findViewById(R.id.brushSizeSeekBar2);
        seekBar_e2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e2.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());

                progressShadbottom1[0] = progress;
                // The argument order is radius, dx, dy. This slider's value goes into dy, and
                // seekBar_e3's value goes into dx.
                paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);


                mPaint.setColor(mPaint.getColor());
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekBar seekBar_e3 = layout_e.findViewById(R.id.brushSizeSeekBar3);
        seekBar_e3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e3.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());
                progressShadright2[0] = progress;

                paint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);
                mPaint.setShadowLayer(progressShadwidth[0], progressShadright2[0], progressShadbottom1[0], setBlurColor[0]);


                mPaint.setColor(mPaint.getColor());
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    public void Clickbrush2(View view) {
        final int[] progressBlur = {0};
        final int[] setcolor = {0};

        // This resets path effect, shader, shadow and transfer mode. The mask filter is not
        // cleared because the blur below replaces it.
        mPaint.setPathEffect(null);
        mPaint.setShader(null);
        mPaint.clearShadowLayer();
        mPaint.setXfermode(null);
        LayoutInflater li = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout_e = li.inflate(R.layout.brush_blur_tran,
                (ViewGroup)findViewById(R.id.root));
        AlertDialog.Builder builder_e = new AlertDialog.Builder(this)
                .setView(layout_e);
        builder_e.setTitle("Blur");
        final AlertDialog alertDialog_e = builder_e.create();
        alertDialog_e.show();
        Button cancel = (Button) layout_e.findViewById(R.id.OK);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog_e.dismiss();
            }
        });
        ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(mPaint.getColor());
        // This matches the blur that mPaint gets on the next line, so the preview shows what the
        // brush will draw.
        paint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        mPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
        brushT.setImageBitmap(bitmap);
        final TextView textView_e1 = layout_e.findViewById(R.id.sizeValueTextView);
        ImageView colore = (ImageView) layout_e.findViewById(R.id.Color);
        colore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ColorPickerDialog(EditActivity.this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        Integer.toHexString(color);
                        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(color);
                        setcolor[0] = color;

                        mPaint.setColor(color);
                        // This uses the same +1 shift as the slider, so picking a colour keeps the
                        // blur radius the slider last set. Before the slider is touched,
                        // progressBlur is 0, so the radius is 1, not the 20 of the opening
                        // preview.
                        paint.setMaskFilter(new BlurMaskFilter(progressBlur[0]+1, BlurMaskFilter.Blur.NORMAL));
                        mPaint.setMaskFilter(new BlurMaskFilter(progressBlur[0]+1, BlurMaskFilter.Blur.NORMAL));
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                        brushT.setImageBitmap(bitmap);


                    }
                }).show();
            }
        });

        SeekBar seekBar_e1 = layout_e.findViewById(R.id.brushSizeSeekBar);
        // This is set before the listener is attached, so it cannot trigger onProgressChanged.
        seekBar_e1.setProgress(progressBlur[0]);
        seekBar_e1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                ImageView brushT = (ImageView) layout_e.findViewById(R.id.brushT1);
                Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                textView_e1.setText(String.valueOf(progress));
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(mPaint.getColor());

                progressBlur[0] = progress;
                // BlurMaskFilter rejects a radius of zero, so the slider value is shifted by one.
                // Progress 0 gives a 1px blur and progress 25 gives 26px. The label above still
                // shows the unshifted progress.
                paint.setMaskFilter(new BlurMaskFilter(progress+1, BlurMaskFilter.Blur.NORMAL));

                mPaint.setMaskFilter(new BlurMaskFilter(progress+1, BlurMaskFilter.Blur.NORMAL));
                mPaint.setColor(mPaint.getColor());

                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, 10, paint);
                brushT.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void ClickbrushEraser(View view) {
        contentView.invalidate();
        mPaint.setShader(null);
        // With CLEAR, strokes turn the pixels they cover fully transparent instead of painting
        // colour. The shader is removed first so it plays no part.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        contentView.invalidate();
    }

    public void Clickbrush3(View view) {
        mPaint.setMaskFilter(null);
        mPaint.clearShadowLayer();
        // This drops any CLEAR mode left by the eraser. Without it, the embossed strokes would
        // still erase.
        mPaint.setXfermode(null);
        mPaint.setShader(null);
        // Earlier steps cleared the shadow, shader and transfer mode, so the emboss filter is the
        // only effect left on mPaint.
        mPaint.setMaskFilter(mEmboss);
        contentView.invalidate();
    }

}
