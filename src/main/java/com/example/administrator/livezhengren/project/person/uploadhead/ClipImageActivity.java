package com.example.administrator.livezhengren.project.person.uploadhead;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.administrator.livezhengren.R;
import com.example.administrator.livezhengren.base.MyActivity;
import com.hjq.toast.ToastUtils;
import com.ralvalor.mingui.util.qmui.MingToolStatusBarHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 裁剪图片：shows the image in the intent's data with a square frame over its middle (type 1 =
 * head picture) and returns RESULT_OK with the uri of the cropped JPEG in the cache folder.
 */
public class ClipImageActivity extends MyActivity implements View.OnClickListener {
    /** Side of the saved head picture in pixels. */
    private static final int CLIP_SIZE = 480;

    ImageView ivImage;
    View viewClipFrame;
    Bitmap source;
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    protected void initListeners() {
        MingToolStatusBarHelper.translucent(this);
        MingToolStatusBarHelper.setStatusBarDarkMode(this);
        ivImage = findViewById(R.id.ivImage);
        viewClipFrame = findViewById(R.id.viewClipFrame);
        viewClipFrame.setBackgroundResource(R.drawable.shape_clip_frame);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);

        type = getIntent().getIntExtra("type", 1);
        source = decode(getIntent().getData());
        if (source == null) {
            ToastUtils.show("图片加载失败");
            finish();
            return;
        }
        ivImage.setImageBitmap(source);
        // The frame is a centred square as wide as the screen.
        viewClipFrame.post(new Runnable() {
            @Override
            public void run() {
                int side = Math.min(ivImage.getWidth(), ivImage.getHeight());
                if (side > 0) {
                    ViewGroup.LayoutParams lp = viewClipFrame.getLayoutParams();
                    lp.width = side;
                    lp.height = side;
                    ((FrameLayout.LayoutParams) lp).gravity = android.view.Gravity.CENTER;
                    viewClipFrame.setLayoutParams(lp);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.tvConfirm) {
            File file = saveClip();
            if (file == null) {
                ToastUtils.show("裁剪图片失败");
                return;
            }
            Intent data = new Intent();
            data.setData(Uri.fromFile(file));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Reads the image, scaled down by powers of two so its longer side stays under 2048 pixels.
     */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (in != null) {
                in.close();
            }
            return bitmap;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Cuts the centred square that the frame shows (centerCrop keeps the middle), scales it to
     * CLIP_SIZE and writes it as a JPEG.
     */
    private File saveClip() {
        int side = Math.min(source.getWidth(), source.getHeight());
        if (side <= 0) {
            return null;
        }
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        int size = type == 1 ? Math.min(CLIP_SIZE, side) : side;
        Bitmap clip = Bitmap.createScaledBitmap(square, size, size, true);
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
