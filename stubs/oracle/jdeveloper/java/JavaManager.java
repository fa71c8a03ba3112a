package oracle.jdeveloper.java;

import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.uieditor.UIEditor;

// Stand-in for the IDE: ends source edits; the stand-in prints the source after each one and the
// editor shows the result.
public class JavaManager {
    private static final JavaManager INSTANCE = new JavaManager();

    public static JavaManager getJavaManager(Object project) {
        return INSTANCE;
    }

    public void commitTransaction(SourceTransaction trans, TransactionDescriptor descriptor) {
        System.out.println("// " + descriptor + "\n" + trans.getSourceFile());
        UIEditor.refreshCurrent();
    }
}
