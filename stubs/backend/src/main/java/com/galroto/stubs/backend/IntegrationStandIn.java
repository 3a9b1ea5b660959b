// Stand-in for the backend's host side: IntegrationService, the adapters of the site and the external
// systems added with them.
package com.galroto.stubs.backend;

import static com.galroto.stubs.backend.Store.STORE;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.jalvinex.sf.server.services.integration.AdapterDO;
import com.jalvinex.sf.server.services.integration.AdapterList;
import com.jalvinex.sf.server.services.integration.AdapterRow;
import com.jalvinex.sf.server.services.integration.ExternalSystemDO;
import com.jalvinex.sf.server.services.integration.ExternalSystemInvalidException;
import com.jalvinex.sf.server.services.integration.ScmSystemDO;
import com.jalvinex.sf.server.types.ExternalSystemKey;
import com.jalvinex.sf.server.types.ExternalSystemType;
import com.jalvinex.sf.server.types.NamedValue;
import com.jalvinex.sf.server.types.NamedValues;
import com.jalvinex.sf.server.types.UserSessionKey;

/**
 * An adapter is kept under its name below its category (the host's own, as installed); an
 * external system with no parent, as an SCM system if its adapter's category is SCM.
 */
public class IntegrationStandIn extends StandIn {

    /** The category of the adapters of SCM systems. */
    static final String SCM = "SCM";

    /**
     * Adds a system of the adapter, of the title none has, with the configuration as its
     * parameters. The arguments are named as ScmAppSoap passes them (the interface names them
     * adapterId, title, description, url).
     */
    public ExternalSystemDO addExternalSystem(String title, String description, String adapterName,
            String adapterCategory, NamedValue[] configuration, UserSessionKey[] keys)
            throws ExternalSystemInvalidException {
        AdapterDO adapter = STORE.get(adapterName, AdapterDO.class);
        if (adapter == null || !adapter.getAdapterCategory().equals(adapterCategory)) {
            throw new ExternalSystemInvalidException("No " + adapterCategory + " adapter " + adapterName);
        }
        ExternalSystemDO system = SCM.equals(adapterCategory) ? new ScmSystemDO() : new ExternalSystemDO();
        system.setAdapterName(adapterName);
        system.setAdapterCategory(adapterCategory);
        system.setAdapterParamTypes(new NamedValues(adapter.getAdapterParamTypes()));
        edit(system, title, description, new NamedValues(configuration));
        String id = STORE.newId(ExternalSystemType.getType());
        return Dos.create(system, new ExternalSystemKey(id), null, keys);
    }

    /** Changes the title, description and parameters; the title must stay unique. */
    public void setExternalSystemData(ExternalSystemDO data, UserSessionKey[] keys)
            throws NoSuchObjectException, ExternalSystemInvalidException {
        ExternalSystemDO system = getExternalSystemData(data.key(), keys);
        edit(system, data.getTitle(), data.getDescription(), data.getAdapterParams());
        Records.changed(system, keys);
    }

    public ExternalSystemDO getExternalSystemData(ExternalSystemKey key, UserSessionKey[] keys)
            throws NoSuchObjectException {
        return Stored.get(key.getGuid(), ExternalSystemDO.class);
    }

    public AdapterDO getAdapterData(String adapterName, UserSessionKey[] keys) throws NoSuchObjectException {
        return Stored.get(adapterName, AdapterDO.class);
    }

    public AdapterList listAdapters(String category, UserSessionKey[] keys) {
        AdapterList list = new AdapterList();
        for (AdapterDO adapter : STORE.children(category, AdapterDO.class)) {
            AdapterRow row = Records.copy(adapter, new AdapterRow());
            row.setCategoryName(adapter.getAdapterCategory());
            list.add(row);
        }
        return list;
    }

    private static void edit(ExternalSystemDO system, String title, String description, NamedValues params)
            throws ExternalSystemInvalidException {
        for (ExternalSystemDO other : STORE.children(null, ExternalSystemDO.class)) {
            if (other != system && other.getTitle().equals(title)) {
                throw new ExternalSystemInvalidException("An external system is titled " + title);
            }
        }
        system.setTitle(title);
        system.setDescription(description);
        system.setAdapterParams(params);
    }
}
