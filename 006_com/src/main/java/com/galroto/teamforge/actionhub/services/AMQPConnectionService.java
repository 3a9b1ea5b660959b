/*
 * Stamps the injected obfSettings bean onto each AMQPConnection before the inherited create or
 * update hands it to the repository save. Both write paths therefore persist an entity that
 * carries the same shared settings object.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.dal.AMQPConnection;
import com.galroto.teamforge.utils.ObfuscatorSettings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AMQPConnectionService extends BaseService<AMQPConnection>
{
    @Autowired
    protected ObfuscatorSettings obfSettings;

    @Override
    public AMQPConnection create(AMQPConnection data) {
        data.setObfSettings(obfSettings);
        return super.create(data);
    }

    @Override
    public AMQPConnection update(AMQPConnection data) {
        data.setObfSettings(obfSettings);
        return super.update(data);
    }
}
