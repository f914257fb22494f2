package evnobex.themecreator;

import android.content.Context;
import android.util.AttributeSet;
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
import java.util.List;

/**
 * A folder browser, newest first. The first folder given to setDir is its root. Tapping a folder
 * opens it in place; a tapped file, and a folder that can't be read, go to the subclass, which
 * hands them to its own listener (FolderLayout, Listalltheme).
 */
abstract class FolderBrowser extends LinearLayout implements AdapterView.OnItemClickListener {
    Context context;
    private String root;
    private TextView myPath;
    private ListView lstView;
    private List<String> item = null;
    private List<String> path = null;

    FolderBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.folderview, this);

        myPath = (TextView) findViewById(R.id.path);
        lstView = (ListView) findViewById(R.id.list);
    }

    public void setDir(String dirPath) {
        if (root == null) {
            root = dirPath;
        }
        getDir(dirPath);
    }

    private void getDir(String dirPath) {
        myPath.setText(dirPath);
        item = new ArrayList<String>();
        path = new ArrayList<String>();
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            }
        });
        // Away from root, two entries go at the top: root and the parent folder.
        if (!dirPath.equals(root)) {
            item.add(root);
            path.add(root);
            item.add("../");
            path.add(dir.getParent());
        }
        for (File file : files) {
            path.add(file.getPath());
            item.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        lstView.setAdapter(new ArrayAdapter<String>(context, R.layout.listallthemerow, item));
        lstView.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> l, View v, int position, long id) {
        File file = new File(path.get(position));
        if (file.isDirectory()) {
            if (file.canRead() && file.listFiles() != null) {
                getDir(path.get(position));
            } else {
                cannotRead(file);
            }
        } else {
            fileClicked(file);
        }
    }

    abstract void fileClicked(File file);

    abstract void cannotRead(File folder);
}
