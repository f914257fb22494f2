package evnobex.themecreator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import evnobex.themecreator.Editimage.common.SaveToStorageUtil;

/**
 * Lists the stickers the messenger app keeps in its sticker folder (with subfolders); a tap saves
 * the chosen one to setStickerpath, puts it in setResultBitmap and answers 8888. The callers clear
 * the folder's loose files before they start it, under the same path as here.
 */
public class StickerChooser extends Activity {
    static final int CHOOSE_STICKER = 8888;
    /** The file the chosen sticker is written to (set by the caller before the start). */
    public static String setStickerpath;
    /** The chosen sticker; null until one is chosen in this run. */
    public static Bitmap setResultBitmap;
    final List<File> stickers = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_chooser);
        setResultBitmap = null;
        findStickers(new File(Environment.getExternalStorageDirectory() + "/Android/data/jp.naver.line.android/stickers"));
        if (stickers.isEmpty()) {
            findViewById(R.id.stickerEmpty).setVisibility(View.VISIBLE);
        }
        GridView grid = (GridView) findViewById(R.id.stickerGrid);
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return stickers.size();
            }

            public Object getItem(int position) {
                return stickers.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(StickerChooser.this) : (ImageView) convertView;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                image.setImageBitmap(BitmapFactory.decodeFile(stickers.get(position).getPath(), options));
                image.setAdjustViewBounds(true);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen(stickers.get(position));
            }
        });
    }

    /** Hands the tapped sticker to the caller. */
    protected void chosen(File file) {
        Bitmap sticker = BitmapFactory.decodeFile(file.getPath());
        if (sticker != null && SaveToStorageUtil.save(sticker, this, setStickerpath) != null) {
            setResultBitmap = sticker;
            setResult(CHOOSE_STICKER);
            finish();
        }
    }

    /** Adds the files under folder that decode as pictures (by content, whatever their names). */
    private void findStickers(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findStickers(file);
            } else {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                if (bounds.outWidth > 0) {
                    stickers.add(file);
                }
            }
        }
    }
}
