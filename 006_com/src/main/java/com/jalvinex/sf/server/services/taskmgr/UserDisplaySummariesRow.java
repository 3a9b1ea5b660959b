/*
 * Holds one row of a per-user display summary: a username and full name plus nine nullable Integer
 * counters, from alert through total. Values are set and read through paired accessors.
 * getColumnDataById returns the same eleven values by the column ids that
 * UserDisplaySummariesListAlias defines and UserDisplaySummariesList.addRow writes, so all three
 * must keep the same numbering. Equality checks the base row first and then each field in column
 * order, through private compare helpers built on DOUtil.compare.
 */
package com.jalvinex.sf.server.services.taskmgr;

import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;

import java.io.Serializable;

public class UserDisplaySummariesRow extends CustomDataRow
    implements Cloneable, Serializable
{

    public Object clone()
        throws CloneNotSupportedException
    {
        // Delegates entirely to the base class clone; the fields here are all String or Integer,
        // both immutable, so a copy that shares them with the original cannot be changed through
        // the original.
        return super.clone();
    }

    public UserDisplaySummariesRow()
    {
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * Private helper used only by equals; each of the eleven compare methods below has this same
     * shape and hands the comparison to DOUtil.compare.
     */
    private boolean compareUsername(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getUsername(), otherDO.getUsername());
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    private boolean compareFullName(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getFullName(), otherDO.getFullName());
    }

    public Integer getAlert()
    {
        return alert;
    }

    public void setAlert(Integer alert)
    {
        // Setters store the Integer as given, with no range check, so both negative values and
        // null are accepted.
        this.alert = alert;
    }

    private boolean compareAlert(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getAlert(), otherDO.getAlert());
    }

    public Integer getWarning()
    {
        return warning;
    }

    public void setWarning(Integer warning)
    {
        this.warning = warning;
    }

    private boolean compareWarning(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getWarning(), otherDO.getWarning());
    }

    public Integer getOk()
    {
        return ok;
    }

    public void setOk(Integer ok)
    {
        this.ok = ok;
    }

    private boolean compareOk(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getOk(), otherDO.getOk());
    }

    public Integer getNotStarted()
    {
        return notStarted;
    }

    public void setNotStarted(Integer notStarted)
    {
        this.notStarted = notStarted;
    }

    private boolean compareNotStarted(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getNotStarted(), otherDO.getNotStarted());
    }

    public Integer getCompleted()
    {
        return completed;
    }

    public void setCompleted(Integer completed)
    {
        this.completed = completed;
    }

    private boolean compareCompleted(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getCompleted(), otherDO.getCompleted());
    }

    public Integer getEstimatedHours()
    {
        return estimatedHours;
    }

    public void setEstimatedHours(Integer estimatedHours)
    {
        this.estimatedHours = estimatedHours;
    }

    private boolean compareEstimatedHours(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getEstimatedHours(), otherDO.getEstimatedHours());
    }

    public Integer getRequiredHours()
    {
        return requiredHours;
    }

    public void setRequiredHours(Integer requiredHours)
    {
        this.requiredHours = requiredHours;
    }

    private boolean compareRequiredHours(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getRequiredHours(), otherDO.getRequiredHours());
    }

    public Integer getTotalIncomplete()
    {
        return totalIncomplete;
    }

    public void setTotalIncomplete(Integer totalIncomplete)
    {
        this.totalIncomplete = totalIncomplete;
    }

    private boolean compareTotalIncomplete(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getTotalIncomplete(), otherDO.getTotalIncomplete());
    }

    public Integer getTotal()
    {
        return total;
    }

    public void setTotal(Integer total)
    {
        this.total = total;
    }

    private boolean compareTotal(UserDisplaySummariesRow otherDO)
    {
        return DOUtil.compare(getTotal(), otherDO.getTotal());
    }

    public Object getColumnDataById(int columnId)
    {
        // Case order is the column order: 0 username, 1 fullName, 2 alert, 3 warning, 4 ok, 5
        // notStarted, 6 completed, 7 estimatedHours, 8 requiredHours, 9 totalIncomplete, 10 total.
        // Renumbering a case without also changing the alias map and addRow would give readers the
        // wrong value for that column.
        switch(columnId)
        {
            case 0:
                return getUsername();

            case 1:
                return getFullName();

            case 2:
                return getAlert();

            case 3:
                return getWarning();

            case 4:
                return getOk();

            case 5:
                return getNotStarted();

            case 6:
                return getCompleted();

            case 7:
                return getEstimatedHours();

            case 8:
                return getRequiredHours();

            case 9:
                return getTotalIncomplete();

            case 10:
                return getTotal();
        }
        // Only ids 0 to 10 are answered; any other id, for example -1, fails with the message
        // "columnId: -1".
        String msg = (new StringBuilder("columnId: ")).append(columnId).toString();
        throw new IllegalArgumentException(msg);
    }

    public boolean equals(Object object)
    {
        // The classes must match exactly, so a subclass instance never equals this row, even when
        // every field agrees.
        if(object == null || getClass() != object.getClass())
            return false;
        UserDisplaySummariesRow otherDO = (UserDisplaySummariesRow)object;
        // The base-row comparison runs first. The field checks follow in column order and return
        // false at the first difference, so for two rows that differ only in total, every earlier
        // helper still runs.
        if(!super.equals(otherDO))
            return false;
        if(!compareUsername(otherDO))
            return false;
        if(!compareFullName(otherDO))
            return false;
        if(!compareAlert(otherDO))
            return false;
        if(!compareWarning(otherDO))
            return false;
        if(!compareOk(otherDO))
            return false;
        if(!compareNotStarted(otherDO))
            return false;
        if(!compareCompleted(otherDO))
            return false;
        if(!compareEstimatedHours(otherDO))
            return false;
        if(!compareRequiredHours(otherDO))
            return false;
        if(!compareTotalIncomplete(otherDO))
            return false;
        return compareTotal(otherDO);
    }

    public int hashCode()
    {
        // The hash comes from the base row alone, so rows that differ only in these eleven fields
        // share a hash code.
        return super.hashCode();
    }

    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder("[UserDisplaySummariesRow");
        // Fields are read directly and appended in column order, each followed by a comma, then
        // the base row's text; a new row prints as [UserDisplaySummariesRow username = null,
        // fullName = null, through total = null, then that text and a closing bracket.
        stringBuilder.append(" username = ").append(username).append(",");
        stringBuilder.append(" fullName = ").append(fullName).append(",");
        stringBuilder.append(" alert = ").append(alert).append(",");
        stringBuilder.append(" warning = ").append(warning).append(",");
        stringBuilder.append(" ok = ").append(ok).append(",");
        stringBuilder.append(" notStarted = ").append(notStarted).append(",");
        stringBuilder.append(" completed = ").append(completed).append(",");
        stringBuilder.append(" estimatedHours = ").append(estimatedHours).append(",");
        stringBuilder.append(" requiredHours = ").append(requiredHours).append(",");
        stringBuilder.append(" totalIncomplete = ").append(totalIncomplete).append(",");
        stringBuilder.append(" total = ").append(total).append(",");
        stringBuilder.append(" ").append(super.toString());
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Each field backs the column of the same name in UserDisplaySummariesListAlias, and all of
     * them start as null.
     */
    private String username;
    private String fullName;
    private Integer alert;
    private Integer warning;
    private Integer ok;
    private Integer notStarted;
    private Integer completed;
    private Integer estimatedHours;
    private Integer requiredHours;
    private Integer totalIncomplete;
    private Integer total;
}
