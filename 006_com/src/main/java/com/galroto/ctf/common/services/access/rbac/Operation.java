/*
 * Describes one permission operation by object type, optional plug id, category and name, and
 * converts it to and from a dotted string. getOperationString joins the parts with dots and
 * fromSaturn splits such a string back. Equality and hashing look only at category, name and
 * object type.
 */
package com.galroto.ctf.common.services.access.rbac;

import com.galroto.ctf.common.server.types.ObjectType;

import java.io.Serializable;

public class Operation implements Serializable {
    private String mName;
    private String mCategoryName;
    private String mTitle;
    private String mDescription;
    private ObjectType mObjectType;
    private String mPlugId;

    public Operation(
            ObjectType objectType,
            String plugId,
            String categoryName,
            String operationName,
            String title,
            String description) {
        mName = operationName;
        mCategoryName = categoryName;
        mTitle = title;
        mDescription = description;
        mObjectType = objectType;
        mPlugId = plugId;
    }

    /**
     * With a plug id, that id sits between the object type and the category; without one, the
     * segment is left out rather than left empty.
     */
    public String getOperationString() {
        if (mPlugId != null) {
            return mObjectType + "." + mPlugId + "." + mCategoryName + "." + mName;
        }
        return mObjectType + "." + mCategoryName + "." + mName;
    }

    /**
     * Title, description and plug id play no part here, so two operations that differ only in
     * those are equal; hashCode uses the same three fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Operation)) {
            return false;
        }

        final Operation operation = (Operation) o;

        if (mCategoryName != null ? !mCategoryName.equals(operation.mCategoryName) : operation.mCategoryName != null) {
            return false;
        }
        if (mName != null ? !mName.equals(operation.mName) : operation.mName != null) {
            return false;
        }
        if (mObjectType != null ? !mObjectType.equals(operation.mObjectType) : operation.mObjectType != null) {
            return false;
        }

        return true;
    }

    public String toString() {
        return "[Operation: objectType: "
                + mObjectType
                + ", name: "
                + mName
                + ", category: "
                + mCategoryName
                + "]";
    }


    public int hashCode() {
        int result;
        result = (mName != null ? mName.hashCode() : 0);
        result = 29 * result + (mCategoryName != null ? mCategoryName.hashCode() : 0);
        result = 29 * result + (mObjectType != null ? mObjectType.hashCode() : 0);
        return result;
    }

    /**
     * The input needs at least four dot-separated parts, the first two naming the object type.
     * Five parts mean a plug id, so "a.b.p.c.n" gives plug p, category c and name n, while
     * "a.b.c.n" gives no plug id. Title and description come back null.
     */
    public static Operation fromSaturn(String str) {
        String[] values = str.split("\\.");
        ObjectType ot = ObjectType.fromSaturn(values[0], values[1]);
        String plugin = null;
        String category = null;
        String name = null;
        if (values.length == 5) {
            plugin = values[2];
            category = values[3];
            name = values[4];
        } else {
            category = values[2];
            name = values[3];
        }
        return new Operation(ot, plugin, category, name, null, null);
    }
}
