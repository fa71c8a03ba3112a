package oracle.javatools.parser.java.v2.write;

import oracle.javatools.parser.java.v2.model.SourceFile;

// Stand-in for the IDE: an edit of one source file, ended by JavaManager.commitTransaction.
public class SourceTransaction {
    private final SourceFile file;

    public SourceTransaction(SourceFile file) {
        this.file = file;
    }

    public SourceFile getSourceFile() {
        return file;
    }
}
