/*
 * Narrows DocumentDetailList to arranged rows. add accepts only DocumentDetailArrangedRow elements
 * and getRowClass reports that class. addRow fills a fresh DocumentDetailArrangedRow with the
 * column data through the inherited addRow(Object[], row).
 */
package com.jalvinex.sf.server.services.docman;

import java.io.Serializable;

/**
 * A list of DocumentDetailArrangedRow objects, with the columns of <code>DocumentDetailList</code>.
 */
public class DocumentDetailArrangedList<E extends DocumentDetailRow> extends DocumentDetailList<E> implements Cloneable, Serializable {

    /**
     * Every element must be a DocumentDetailArrangedRow, or the cast throws ClassCastException. Always returns
     * true.
     */
    public boolean add(E o) {
        // The cast is only a type check. The same object goes on to the parent add, which casts it
        // again to DocumentDetailRow.
        DocumentDetailArrangedRow dataRow = (DocumentDetailArrangedRow) o;
        super.add((E) dataRow);
        return true;
    }

    public Class getRowClass() {
        return DocumentDetailArrangedRow.class;
    }

    public E addRow(Object[] columnData) {
        return addRow(columnData, new DocumentDetailArrangedRow());
    }
}
