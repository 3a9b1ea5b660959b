/*
 * Narrows DocumentList to detail rows. add casts each element to DocumentDetailRow before passing
 * it on, getRowClass reports that class, and addRow fills a fresh DocumentDetailRow from the
 * column data.
 */
package com.jalvinex.sf.server.services.docman;

import java.io.Serializable;

/**
 * A list of DocumentDetailRow objects, with the columns of <code>DocumentList</code>.
 */
public class DocumentDetailList<E extends DocumentRow> extends DocumentList<E> implements Cloneable, Serializable {

    /**
     * Every element must be a DocumentDetailRow, or the cast throws ClassCastException. Always returns
     * true.
     */
    public boolean add(E o) {
        DocumentDetailRow dataRow = (DocumentDetailRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return DocumentDetailRow.class;
    }

    public E addRow(Object[] columnData) {
        // Each call builds its own row object, so rows added this way never share one instance.
        return addRow(columnData, new DocumentDetailRow());
    }
}
