package oracle.ide.editor;

import oracle.ide.model.Element;

// Stand-in for the IDE: an open editor and its selection.
public interface Editor {
    Element[] getSelection();
}
