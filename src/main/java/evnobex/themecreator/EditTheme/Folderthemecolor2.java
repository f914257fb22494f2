/*
 * Lists saved theme color files newest first and lets the user browse subfolders or pick a file,
 * working like Folderthemecolor but reporting picks through foldercolorlistener2. getDir fills two
 * parallel lists, item for row labels and path for the matching paths, and setItemList shows the
 * labels. A click resolves the path at the same position, then reloads the listing for a readable
 * directory or hands a file to the listener set through setIFolderItemListener. Nothing is listed
 * unless the Mythemecolor folder exists in external storage.
 */
package evnobex.themecreator.EditTheme;

import evnobex.themecreator.R;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Folderthemecolor2 extends LinearLayout implements AdapterView.OnItemClickListener {
    Context context;
    /**
     * Start path; it is also compared as a plain string to decide whether to add the back rows, so
     * only this exact text counts as the root.
     */
    private String root = "./sdcard/ThemeCreator/Mythemecolor";
    private TextView myPath;
    private ListView lstView;
    /**
     * Parallel with path: item at index i is the label on row i, and path at index i is what that
     * row opens.
     */
    private List<String> item = null;
    private List<String> path = null;
    foldercolorlistener2 folderListener;

    public Folderthemecolor2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.folderview, this);

        myPath = (TextView) findViewById(R.id.path);//path text
        lstView = (ListView) findViewById(R.id.list);
        Log.i("FolderView", "Constructed");
        getDir(root, lstView);
    }

    public void setIFolderItemListener(foldercolorlistener2 folderEventListener) {
        this.folderListener = folderEventListener;
    }

    public void setDir(String dirPath) {
        getDir(dirPath, lstView);
    }

    private void getDir(String dirPath, ListView lstView) {
        String mPath = Environment.getExternalStorageDirectory() + "/ThemeCreator/Mythemecolor";

        File f = new File(mPath);
        myPath.setText("listColorธีมที่saveลงเครื่อง" + "  / " + "แตะเลือกสีธีมเพื่อใช้งาน");
        // The check is on the fixed Mythemecolor folder, not on dirPath; if it is missing, the old
        // list remains.
        if (f.exists()) {
            item = new ArrayList<String>();
            path = new ArrayList<String>();
            File dir = new File(dirPath);
            File[] files = dir.listFiles();
            // listFiles gives null for a missing or unreadable folder; an empty array yields an
            // empty listing instead.
            if (files == null) {
                files = new File[0];
            }

            /*start sort files by last modified, newest first*/
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    // Newest modification time first; below KitKat all pairs compare equal, and
                    // the stable object sort keeps the listFiles order.
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                    }else return 0;
                } });
            /*end sort files by last modified*/

            Log.i("sorted", "----------------------------------------");
            for (int i = 0; i < files.length; i++) {
                Log.i("Pro sorted", "File last modified @ : "
                        + new Date(files[i].lastModified()).toString());
            }
            // Outside the root, a row back to the root and a row to the parent are added first,
            // shifting file rows down by two.
            if (!dirPath.equals(root)) {
                item.add(root);
                path.add(root);
                item.add("ขึ้น../");
                path.add(dir.getParent());
            }
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                File[] fileslist = file.listFiles();
                path.add(file.getPath());
                if (file.isDirectory()) {
                    int countFile = fileslist == null ? 0 : fileslist.length;//แสดงจำนวนไฟล์
                    // Folders show as name and file count, e.g. "blue/3" for three files; a null
                    // listing counts as 0.
                    item.add(file.getName() + "/" + countFile);//ค่า+จำนานไฟล์
                } else {
                    item.add(file.getName());

                }
            }
            Log.i("Folders", "" + files.length);
            setItemList(item);
        }
    }

    public void setItemList(List<String> list) {
        ArrayAdapter<String> fileList = new ArrayAdapter<String>(this.context,
                R.layout.listallthemerow, list);
        lstView.setAdapter(fileList);
        lstView.setOnItemClickListener(this);
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position indexes the path list from the last getDir call, matching the adapter rows.
        File file = new File(path.get(position));
        if (file.isDirectory()) {
            // Unreadable folders are ignored silently.
            if (file.canRead()) {
                getDir(path.get(position), l);
            }
        } else {
            if (folderListener != null) {
                folderListener.OnListColorClicked2(file);
            }
        }

    }

    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // Forwards the adapter callback, passing the AdapterView both as the list and as the
        // clicked view.
        onListItemClick((ListView) l, l, position, id);
    }
}
