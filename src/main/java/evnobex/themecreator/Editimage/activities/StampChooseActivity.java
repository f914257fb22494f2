package evnobex.themecreator.Editimage.activities;

import evnobex.themecreator.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sticker pictures the messenger app keeps (the folder the editor browses, with its
 * sub-folders). A tap hands the sticker to EditActivity through EditActivity.StampBitmap and
 * finishes with result -3.
 */
public class StampChooseActivity extends Activity {

    private final List<File> stamps = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stamp_choose);

        findStamps(new File("./sdcard/android/data/jp.naver.line.android/stickers"));
        TextView empty = (TextView) findViewById(R.id.stampempty);
        empty.setVisibility(stamps.isEmpty() ? View.VISIBLE : View.GONE);

        GridView grid = (GridView) findViewById(R.id.stampgrid);
        grid.setAdapter(new StampAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EditActivity.StampBitmap = BitmapFactory.decodeFile(stamps.get(position).getPath());
                setResult(-3);
                finish();
            }
        });
    }

    /** Every file under dir that decodes as a picture. */
    private void findStamps(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findStamps(file);
            } else {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), bounds);
                if (bounds.outWidth > 0) {
                    stamps.add(file);
                }
            }
        }
    }

    private class StampAdapter extends BaseAdapter {
        public int getCount() {
            return stamps.size();
        }

        public Object getItem(int position) {
            return stamps.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(StampChooseActivity.this);
            int size = (int) (96 * getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Bitmap stamp = BitmapFactory.decodeFile(stamps.get(position).getPath());
            imageView.setImageBitmap(stamp);
            return imageView;
        }
    }
}
