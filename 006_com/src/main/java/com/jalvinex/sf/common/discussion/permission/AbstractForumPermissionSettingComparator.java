package com.jalvinex.sf.common.discussion.permission;

import com.galroto.ctf.core.service.CoreService;
import com.jalvinex.sf.common.logger.Logger;
import com.jalvinex.sf.server.services.ServiceUtil;
import com.jalvinex.sf.server.services.configuration.ConfigurationDO;

import java.util.List;

/**
 * Abstract superclass of extension-specific comparators.  Used to centralize some functionality in a single location.
 */
public abstract class AbstractForumPermissionSettingComparator {
    private static final Logger smLogger = Logger.getLogger(AbstractForumPermissionSettingComparator.class);
    /**
     * These three are filled on first use and then kept for the life of the instance, so later
     * configuration changes are not seen.
     */
    private List<Integer> mOrderList;
    private ConfigurationDO mConfigDO;
    private CoreService mCoreService;
    

    /**
     * Gets the server's configuration
     * @return the server's configuration
     */
    protected ConfigurationDO getConfig() {
        if (mConfigDO == null) {
            mConfigDO = ServiceUtil.getConfigurationService().getConfiguration();
        }
        return mConfigDO;
    }

    /**
     * Convenience method to get the <TT>CoreService</TT> proxy.
     */
     protected CoreService getCoreService() {
         if (mCoreService == null) {
             mCoreService = ServiceUtil.getCoreService();
         }
         return mCoreService;
     }

    /**
     * Returns the current order list
     * @return the current order list
     */
    protected List<Integer> getOrderList() {
        if (mOrderList == null) {
            mOrderList = getRestrictionOrderList();
        }
        return mOrderList;
    }

    /**
     * Gets the order list: most restrictive first, least restrictive last.  The order of the restrictions can be
     * derived from an ordered truth table, assumed true ->false, from left->right and top->bottom.  Each row has
     * one extra "item" enabled at from its predecessor. 
     * <pre>
     *  x  -  -  - <br>
     *  x  x  -  - <br>
     *  x  x  x  - <br>
     *  x  x  x  x <br>
     * </pre>
     * @return the most restricted to least restricted list of settings.
     */
    protected abstract List<Integer> getRestrictionOrderList();

    /**
     * Checks that the setting id is in the order list and returns it.
     * @param id <TT>Integer</TT> containing a setting constant
     */
    private Integer getRestrictionOrder(Integer id) throws Exception {
        // Only ids in the subclass's order list are accepted. Any other id throws a checked
        // Exception.
        if (!getOrderList().contains(id)) {
            throw new Exception("Invalid forum setting id: " + id);
        }
        // The id itself is returned, not its index in the order list.
        return id;
    }


    /**
     * Gets the most restrictive of the two settings
     * @param value1 the first setting
     * @param value2 the second setting
     * @return the most restrictive setting
     */
    protected Integer getMostRestrictive(int value1, int value2) throws Exception {
        Integer order1 = getRestrictionOrder(new Integer(value1));
        Integer order2 = getRestrictionOrder(new Integer(value2));
        // The numerically smaller id counts as more restrictive, so getMostRestrictive(3, 1)
        // returns 1. On equal values, order2 is returned.
        if (order1.intValue() < order2.intValue()) {
            return order1;
        } else {
            return order2;
        }
    }

    /**
     * Gets the most restrictive of the three settings
     * @param domainValue     domain level setting
     * @param projectValue    project level setting
     * @param forumValue      forum level setting
     * @return the most restrictive setting
     */
    protected Integer getMostRestrictive(int domainValue, int projectValue, int forumValue) throws Exception {
        // Domain and project are reduced first. An id missing from the list at any level throws.
        Integer domainSetting = getMostRestrictive(domainValue, projectValue);
        Integer forumSetting = getRestrictionOrder(new Integer(forumValue));
        // On a tie, the domain/project result is kept.
        if (forumSetting.intValue() < domainSetting.intValue()) {
            return forumSetting;
        } else {
            return domainSetting;
        }
    }
}
