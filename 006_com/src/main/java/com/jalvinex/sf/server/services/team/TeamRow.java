/*
 * Holds one team record as a mutable value object: a surrogate id, a typed key, title,
 * description, the ids of its project, parent team and owner, and a search score. Each field has a
 * getter, a setter and a private compare helper. equals runs the base-class check and then all
 * eight helpers, while getColumnDataById exposes the same fields by position for column-oriented
 * readers. Base-class state from CustomDataRow takes part in equals, hashCode and toString.
 */
package com.jalvinex.sf.server.services.team;

import com.jalvinex.sf.customization.ITeamRow;
import com.jalvinex.sf.server.services.core.CustomDataRow;
import com.jalvinex.sf.server.services.core.DOUtil;
import com.jalvinex.sf.server.types.TeamKey;

import java.io.Serializable;

public class TeamRow
    extends CustomDataRow implements ITeamRow, Cloneable, Serializable {

    private Integer surrogateId;

    private TeamKey id;

    private String title;

    private String description;

    private String projectId;

    private String parentTeamId;

    private String teamOwnerId;

    /**
     * Included in equality like every other field, so two rows for the same team that differ only
     * in score are not equal.
     */
    private Float searchScore;

    /**
     * Delegates to the base class's clone; the public override lets callers outside the class
     * hierarchy copy a row.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Integer getSurrogateId() {
        return surrogateId;
    }

    public void setSurrogateId(Integer surrogateId) {
        this.surrogateId = surrogateId;
    }

    /**
     * Each compare helper delegates to DOUtil.compare, so null handling for a field is whatever
     * that helper does; all of them read through the getters rather than the fields.
     */
    private boolean compareSurrogateId(TeamRow otherDO) {
        return DOUtil.compare(getSurrogateId(), otherDO.getSurrogateId());
    }

    public TeamKey getId() {
        return id;
    }

    public void setId(TeamKey id) {
        this.id = id;
    }

    private boolean compareId(TeamRow otherDO) {
        return DOUtil.compare(getId(), otherDO.getId());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean compareTitle(TeamRow otherDO) {
        return DOUtil.compare(getTitle(), otherDO.getTitle());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private boolean compareDescription(TeamRow otherDO) {
        return DOUtil.compare(getDescription(), otherDO.getDescription());
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private boolean compareProjectId(TeamRow otherDO) {
        return DOUtil.compare(getProjectId(), otherDO.getProjectId());
    }

    public String getParentTeamId() {
        return parentTeamId;
    }

    public void setParentTeamId(String parentTeamId) {
        this.parentTeamId = parentTeamId;
    }

    private boolean compareParentTeamId(TeamRow otherDO) {
        return DOUtil.compare(getParentTeamId(), otherDO.getParentTeamId());
    }

    public String getTeamOwnerId() {
        return teamOwnerId;
    }

    public void setTeamOwnerId(String teamOwnerId) {
        this.teamOwnerId = teamOwnerId;
    }

    private boolean compareTeamOwnerId(TeamRow otherDO) {
        return DOUtil.compare(getTeamOwnerId(), otherDO.getTeamOwnerId());
    }

    public Float getSearchScore() {
        return searchScore;
    }

    public void setSearchScore(Float searchScore) {
        this.searchScore = searchScore;
    }

    private boolean compareSearchScore(TeamRow otherDO) {
        return DOUtil.compare(getSearchScore(), otherDO.getSearchScore());
    }

    public Object getColumnDataById(int columnId) {
        // column ids follow the field declaration order
        switch (columnId) {
            // Example: 2 returns the title and 7 the search score; any id outside 0..7, such as 8
            // or -1, misses every case and throws IllegalArgumentException with the message
            // "columnId: 8".
            case 0 :
                return getSurrogateId();
            case 1 :
                return getId();
            case 2 :
                return getTitle();
            case 3 :
                return getDescription();
            case 4 :
                return getProjectId();
            case 5 :
                return getParentTeamId();
            case 6 :
                return getTeamOwnerId();
            case 7 :
                return getSearchScore();
        }
        String msg = "columnId: " + columnId;
        throw new IllegalArgumentException(msg);
    }

    @Override
    public boolean equals(Object object) {
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a TeamRow, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TeamRow otherDO = (TeamRow)object;
        // Base-class state is checked before any team field, so rows that differ only in custom
        // data fail here.
        if (!super.equals(otherDO)) {
            return false;
        }
        // Checks stop at the first mismatch; their order affects only cost, not the result.
        if (!compareSurrogateId(otherDO)) {
            return false;
        }
        if (!compareId(otherDO)) {
            return false;
        }
        if (!compareTitle(otherDO)) {
            return false;
        }
        if (!compareDescription(otherDO)) {
            return false;
        }
        if (!compareProjectId(otherDO)) {
            return false;
        }
        if (!compareParentTeamId(otherDO)) {
            return false;
        }
        if (!compareTeamOwnerId(otherDO)) {
            return false;
        }
        if (!compareSearchScore(otherDO)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only base-class state: since equals requires super.equals first, rows equal here
        // are also equal in the base, so consistency rests on the base class's hashCode; calling a
        // team-field setter never changes the hash.
        return super.hashCode();
    }

    @Override
    public String toString() {
        // Produces text like "[TeamRow surrogateId = 5, id = ..., searchScore = null, <base
        // text>]"; null fields print as "null", and the base-class text follows the last ", ".
        StringBuilder buffer = new StringBuilder();
        buffer.append("[TeamRow ");
        buffer.append("surrogateId = ").append(surrogateId).append(", ");
        buffer.append("id = ").append(id).append(", ");
        buffer.append("title = ").append(title).append(", ");
        buffer.append("description = ").append(description).append(", ");
        buffer.append("projectId = ").append(projectId).append(", ");
        buffer.append("parentTeamId = ").append(parentTeamId).append(", ");
        buffer.append("teamOwnerId = ").append(teamOwnerId).append(", ");
        buffer.append("searchScore = ").append(searchScore).append(", ");
        buffer.append(super.toString());
        buffer.append("]");
        return buffer.toString();
    }
}
