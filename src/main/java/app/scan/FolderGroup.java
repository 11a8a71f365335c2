package app.scan;

import java.util.ArrayList;
import java.util.List;

public class FolderGroup {

    public String folder;
    public List<FileEntry> files = new ArrayList();

}
