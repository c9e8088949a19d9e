package com.torvetec.visitors.utils.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Shrinks a photo before upload: the longer side is brought down to at most 1280 px, EXIF
 * rotation is applied and the result is saved as JPEG (quality 80) in the target folder. A file of
 * 100 KB or less, or one that would not get smaller, is handed back unchanged.
 * <p>
 * Usage: getInstance().withCompression(context, file, dir).setmOnCompressionListener(l).builder().
 * The work runs on an IO thread; onSuccess and onError arrive on the main thread.
 */
public class CompressionImgUtils {

    private static final long KEEP_SIZE = 100 * 1024;
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private static CompressionImgUtils instance;

    private CompressionImgUtils() {
    }

    public static synchronized CompressionImgUtils getInstance() {
        if (instance == null) {
            instance = new CompressionImgUtils();
        }
        return instance;
    }

    /**
     * @param targetDir folder for the compressed copy; created when missing
     */
    public Builder withCompression(Context context, File file, String targetDir) {
        return new Builder(file, targetDir);
    }

    public static class Builder {
        private final File file;
        private final String targetDir;
        private OnCompressionListener listener;

        private Builder(File file, String targetDir) {
            this.file = file;
            this.targetDir = targetDir;
        }

        public Builder setmOnCompressionListener(OnCompressionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Starts the compression.
         */
        public void builder() {
            final OnCompressionListener l = listener;
            if (l != null) {
                l.onStart();
            }
            Observable.fromCallable(() -> compress(file, targetDir))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File result) {
                            if (l != null) {
                                l.onSuccess(result);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (l != null) {
                                l.onError(throwable);
                            }
                        }
                    });
        }
    }

    static File compress(File source, String targetDir) throws IOException {
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException("图片文件不存在");
        }
        if (source.length() <= KEEP_SIZE) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法识别的图片文件");
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("图片解码失败");
        }

        Matrix matrix = new Matrix();
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        int degrees = readRotation(source);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
                bitmap = transformed;
            }
        }

        File dir = new File(targetDir);
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("无法创建目录:" + targetDir);
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        if (degrees == 0 && target.length() >= source.length()) {
            target.delete();
            return source;
        }
        return target;
    }

    private static int readRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getPath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public interface OnCompressionListener {
        void onStart();

        void onSuccess(File file);

        void onError(Throwable e);
    }
}
