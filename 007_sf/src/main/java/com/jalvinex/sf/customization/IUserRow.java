package com.jalvinex.sf.customization;

/**
 * 接口类声明了一组公共方法，
 * 允许获取下列列或派生值
 * UserRow对象
 */
public interface IUserRow {
    
    /**
     * 检索用户名。
     * @return 返回用户名。
     */
    public String getUsername();
    
    /**
     * 检索用户的电子邮件地址。
     * @return 返回用户的电子邮件地址。
     */
    public String getEmail();
    
    /**
     * 检索用户的全名。
     * @return 返回表示用户全名的字符串。
     */
    public String getFullName();
    
    /**
     * 检索一个指示用户是否为超级用户的值。
     * @return 如果此用户是超级用户，则为 true；否则为 false。
     */
    public Boolean getIsSuperUser();
    
    /**
     * 检索指示用户是否为受限用户的值。
     * @return 如果此用户是受限用户，则为 true；否则为 false。
     */
    public Boolean getIsRestrictedUser();
    
    /**
     * 获取用户的状态。
     * @return 返回用户的状态。
     */
    public String getStatus();

    
    /**
     * 确定用户是否已接受最终用户许可协议 (EULA)。
     * @return 如果用户已接受 EULA 条款，则为 true；
     *                 如果用户尚未接受 EULA 条款，则为 false。
     */
    public Boolean getIsEulaAccepted();
}
