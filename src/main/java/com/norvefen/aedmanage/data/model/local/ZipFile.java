/*
 * Pairs an archive file with the list of files it contains.
 */
package com.norvefen.aedmanage.data.model.local;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ZipFile {

    public File zipFile;
    public List<File> zipContent;

    public ZipFile(File zipFile, List<File> zipContent) {
        this.zipFile = zipFile;
        // Copies the elements into a fixed-size list, so add or remove on zipContent throws.
        this.zipContent = Arrays.asList(new File[zipContent.size()]);
        Collections.copy(this.zipContent, zipContent);
    }
}
