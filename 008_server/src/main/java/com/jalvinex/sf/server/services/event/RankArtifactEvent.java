/*
 * Records that an artifact's rank changed within a planning folder and publishes the change for
 * auditing. notifyUpdate wraps the ChangeRankInfo in an event with the RankArtifact category and
 * the update operation. getAuditingChanges then yields one Rank change whose new value combines
 * the direction flag with the folder's title path. The key and the object id are both the ranked
 * artifact's key, and comments and attachments are always absent.
 */
package com.jalvinex.sf.server.services.event;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.galroto.ctf.core.service.RestrictedCoreService;
import com.jalvinex.sf.common.util.StringUtil;
import com.jalvinex.sf.server.apps.tracker.ChangeRankInfo;
import com.jalvinex.sf.server.services.ServiceUtilRestrictedIF;
import com.jalvinex.sf.server.services.attachment.AttachmentDO;
import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditChangeStatus;
import com.jalvinex.sf.server.services.auditing.AuditableEvent;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.FolderDO;
import com.jalvinex.sf.server.types.ObjectKey;
import com.jalvinex.sf.server.types.PlanningFolderKey;
import com.jalvinex.sf.server.types.PlanningFolderType;
import com.jalvinex.sf.server.types.SfKey;
import com.jalvinex.sf.server.types.UserSessionKey;

import java.util.ArrayList;
import java.util.Collection;

public class RankArtifactEvent extends Event implements AuditableEvent
{
  private static final long serialVersionUID = -530089175287197018L;
  public static final String RANK_ARTIFACT_CATEGORY = "RankArtifact";
  public static final String UPDATE = "update";

  private ChangeRankInfo mChangeRankInfo;
  /**
   * Every rank event gets this status, since no constructor sets another one.
   */
  private AuditChangeStatus mAuditChangeStatus = AuditChangeStatus.SET_RANK;

  public RankArtifactEvent(String theEventCategory, String theEventOperation,
      ChangeRankInfo theChangeRankInfo)
  {
    super(theEventCategory, theEventOperation);
    mChangeRankInfo = theChangeRankInfo;
  }

  public ObjectKey getObjectId()
  {
    return mChangeRankInfo.getArtfToRankKey();
  }

  public boolean isEventOnTemplate()
  {
    return false;
  }

  public Collection getAuditingChanges()
  {
    Collection changes = new ArrayList();

    AuditingPropertyType propertyType = AuditingPropertyType.RANK;
    String oldValue = null;
    // The old value is always null. For example, if isFromAbove gives true and the folder path is
    // Release 1 > Sprint 3, the new value is true,Release 1 > Sprint 3. An unresolvable folder
    // leaves the text after the comma empty.
    String newValue = mChangeRankInfo.isFromAbove() + ","
            + getPfFullPath(mChangeRankInfo.getPlanningFolderKey().getGuid());

    changes.add(new AuditChange("Rank", propertyType, oldValue, newValue));

    return changes;
  }

  public AttachmentDO[] getAttachments()
  {
    return null;
  }

  public static void notifyRankArtifactEvent(ChangeRankInfo theChangeRankInfo)
  {
    notifyUpdate(theChangeRankInfo);
  }

  public static void notifyUpdate(ChangeRankInfo theChangeRankInfo)
  {
    RankArtifactEvent newEvent = new RankArtifactEvent(
      RANK_ARTIFACT_CATEGORY, UPDATE, theChangeRankInfo);
    newEvent.notifyEvent();
  }

  public String getAuditingOperation()
  {
    return getEventOperation();
  }

  public String getComment()
  {
    return null;
  }

  public AuditChangeStatus getAuditChangeStatus()
  {
    return mAuditChangeStatus;
  }

  /**
   * Builds the "parent > ... > folder" title path of a planning folder, walking up
   * while the parent is still a planning folder.
   */
  private String getPfFullPath(String thePfId)
  {
    RestrictedCoreService coreService = ServiceUtilRestrictedIF.getCoreService();

    try
    {
      // An empty id returns an empty path without calling the core service.
      if (StringUtil.isEmpty(thePfId))
        return "";
      FolderDO pfFolder =
        coreService.getFolderData(new PlanningFolderKey(thePfId), true, new UserSessionKey[0]);
      StringBuilder fullPath = new StringBuilder();
      fullPath.append(pfFolder.getTitle());
      // The starting folder's title is always included. The loop then prepends each ancestor's
      // title while that ancestor is a planning folder, so Sprint 3 under Release 1 under a plain
      // folder gives Release 1 > Sprint 3.
      pfFolder =
        coreService.getFolderData(
          pfFolder.getParentFolderId(), true, new UserSessionKey[0]);
      while (pfFolder.getType().equals(PlanningFolderType.getType()))
      {
        fullPath.insert(0, pfFolder.getTitle() + " > ");
        pfFolder =
          coreService.getFolderData(
            pfFolder.getParentFolderId(), true, new UserSessionKey[0]);
      }

      return fullPath.toString();
    } catch (NoSuchObjectException nsoe)
    {
      return "";
    }
  }

  public SfKey getKey()
  {
    return getObjectId();
  }
}
