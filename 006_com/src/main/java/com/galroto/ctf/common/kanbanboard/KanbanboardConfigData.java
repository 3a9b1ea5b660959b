/*
 * Plain bean naming one board configuration by id and name and flagging whether it is the default;
 * unlike the other kanban beans it is not Serializable.
 */
package com.galroto.ctf.common.kanbanboard;

public class KanbanboardConfigData {
    
    private int         mBoardConfigId;
    private String      mBoardName;
    private boolean     mIsDefault;
    
    public int getBoardConfigId() {
        return mBoardConfigId;
    }
    public void setBoardConfigId(int boardConfigId) {
        this.mBoardConfigId = boardConfigId;
    }
    
    public String getBoardName() {
        return mBoardName;
    }
    public void setBoardName(String boardName) {
        this.mBoardName = boardName;
    }
    
    public boolean isDefault() {
        return mIsDefault;
    }
    /**
     * The getter is isDefault, so bean introspection treats this setter and that getter as two
     * different properties.
     */
    public void setIsDefault(boolean isDefault) {
        this.mIsDefault = isDefault;
    }

}
