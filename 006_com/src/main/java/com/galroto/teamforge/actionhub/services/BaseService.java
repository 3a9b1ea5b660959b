/*
 * Provides generic create, read, update, delete and paging over a Spring Data repository that
 * Spring selects by the entity type T. Both create and update call save, which inserts or
 * overwrites by id.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.dal.BaseEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.repository.PagingAndSortingRepository;

public abstract class BaseService<T extends BaseEntity> {
    @Autowired
    protected PagingAndSortingRepository<T, Long> repo;

    public T create(T data)
    {
        return repo.save(data);
    }

    public T get(long id)
    {
        return repo.findOne(id);
    }

    public T update(T accessRequest){
        return repo.save(accessRequest);
    }

    public void delete(Long id)
    {
        repo.delete(id);
    }

    /**
     * Page numbers are zero-based, and a null page or size fails on unboxing.
     */
    public Page<T> getAllPaged(Integer page, Integer size)
    {
        return repo.findAll(new PageRequest(page, size));
    }
}
