package com.jalvinex.sf.customization;

/**
 * 接口类宣布访问某些数据属性的方法
 * 一个团队。
 */
public interface ITeamData {

    /**
     * 检索团队的标题。
     * @return 返回团队标题。
     */
    public String getTitle();

    /**
     * 检索团队的描述。
     * @return 返回团队描述。
     */
    public String getDescription();

    /**
     * 检索父团队的 ID。
     * @return 返回父团队的 ID。
     */
    public String getParentTeamId();

    /**
     * 检索团队所属项目的 ID。
     * @return 返回项目 ID。
     */
    public String getProjectId();

    /**
    * 检索用户名用户已指定为负责人
    * 这支球队的
    * @return 返回拥有这个团队的用户的用户名。
    */
    public String getTeamOwnerName();

    /**
    * 返回一个值，指示团队是否被删除。
    * @return 如果该团队已被删除，则为 true；否则为 false。
    */
    public boolean getIsDeleted();
}
