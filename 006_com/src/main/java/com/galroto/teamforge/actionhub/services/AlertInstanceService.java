/*
 * Serves paged alert lists and grouped alert counts for one project, filtered by any mix of three
 * optional criteria: a creation-date cutoff, a set of phases and the acknowledged flag. Each of
 * the eight filter combinations has one paged method and one count method. Every method forwards
 * its arguments unchanged to the matching AlertInstanceRepository query, so callers pick the
 * method that matches the filters they have. No argument is checked or defaulted here.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.dal.AlertInstance;
import com.galroto.teamforge.repository.AlertInstanceRepository;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class AlertInstanceService extends BaseService<AlertInstance>
{
    /**
     * Held apart from the inherited generic repo because the filtered queries exist only on
     * AlertInstanceRepository; the setter below fills it.
     */
    private AlertInstanceRepository alertrepo;

    public AlertInstanceRepository getAlertInstanceRepo()
    {
        return alertrepo;
    }

    /**
     * Setter injection: Spring calls this once when it creates the bean, so alertrepo stays null
     * if the class is built by hand and this is never called.
     */
    @Autowired
    public void setAlertInstanceRepo(AlertInstanceRepository alertrepo)
    {
        this.alertrepo = alertrepo;
    }

    /**
     * Filters on the project only; paging and sorting come entirely from the Pageable, so page 0
     * with size 20 returns at most twenty alerts.
     */
    public Page<AlertInstance> getAlertsByProjectId(String projectId, Pageable page)
    {
        return alertrepo.findByProjectId(projectId, page);
    }

    /**
     * The date argument is a cutoff instant, not a number of days, so callers must turn a day
     * count into a Date first.
     */
    public Page<AlertInstance> getAlertsByProjectIdAndDays(String projectId, Date date, Pageable page)
    {
        return alertrepo.findByProjectIdAndDateCreatedAfter(projectId, date, page);
    }

    public Page<AlertInstance> getAlertsByProjectIdAndPhases(String projectId, List<String> phases, Pageable page)
    {
        return alertrepo.findByProjectIdAndPhaseIn(projectId, phases, page);
    }

    public Page<AlertInstance> getAlertsByProjectIdAndAcknowledgement(String projectId, boolean acknowledged, Pageable page)
    {
        return alertrepo.findByProjectIdAndAcknowledged(projectId, acknowledged, page);
    }

    public Page<AlertInstance> getAlertsByProjectIdAndDaysAndPhases(String projectId, Date date, List<String> phases, Pageable page)
    {
        return alertrepo.findByProjectIdAndDateCreatedAfterAndPhaseIn(projectId, date, phases, page);
    }

    public Page<AlertInstance> getAlertsByProjectIdAndDaysAndAcknowledgement(String projectId, Date date, boolean acknowledged, Pageable page)
    {
        return alertrepo.findByProjectIdAndDateCreatedAfterAndAcknowledged(projectId, date, acknowledged, page);
    }

    public Page<AlertInstance> getAlertsByProjectIdAndPhasesAndAcknowledgement(String projectId, List<String> phases, boolean acknowledged, Pageable page)
    {
        return alertrepo.findByProjectIdAndPhaseInAndAcknowledged(projectId, phases, acknowledged, page);
    }

    /**
     * Applies all three filters at once: the phases list and the acknowledged flag both narrow the
     * same project and date query.
     */
    public Page<AlertInstance> getAlertsByProjectIdAndDaysAndPhasesAndAcknowledgement(String projectId, Date date, List<String> phases, boolean acknowledged, Pageable page)
    {
        return alertrepo.findByProjectIdAndDateCreatedAfterAndPhaseInAndAcknowledged(projectId, date, phases, acknowledged, page);
    }

    /**
     * Returns raw rows rather than entities. The repository query fixes the column layout of each
     * Object[], so callers must index into it in a way that matches that query.
     */
    public List<Object[]> getAlertCountsByProjectId(String projectId)
    {
        return alertrepo.getCountsByProjectId(projectId);
    }

    public List<Object[]> getAlertCountsByProjectIdAndDays(String projectId, Date date)
    {
        return alertrepo.getCountsByProjectIdAndDateCreatedAfter(projectId, date);
    }

    public List<Object[]> getAlertCountsByProjectIdAndPhases(String projectId, List<String> phases)
    {
        return alertrepo.getCountsByProjectIdAndPhase(projectId, phases);
    }

    public List<Object[]> getAlertCountsByProjectIdAndAcknowledgement(String projectId, boolean acknowledged)
    {
        return alertrepo.getCountsByProjectIdAndAcknowledged(projectId, acknowledged);
    }

    public List<Object[]> getAlertCountsByProjectIdAndDaysAndPhases(String projectId, Date date, List<String> phases)
    {
        return alertrepo.getCountsByProjectIdAndDateCreatedAfterAndPhaseIn(projectId, date, phases);
    }

    public List<Object[]> getAlertCountsByProjectIdAndDaysAndAcknowledgement(String projectId, Date date, boolean acknowledged)
    {
        return alertrepo.getCountsByProjectIdAndDateCreatedAfterAndAcknowledged(projectId, date, acknowledged);
    }

    public List<Object[]> getAlertCountsByProjectIdAndPhasesAndAcknowledgement(String projectId, List<String> phases, boolean acknowledged)
    {
        return alertrepo.getCountsByProjectIdAndPhaseInAndAcknowledged(projectId, phases, acknowledged);
    }

    public List<Object[]> getAlertCountsByProjectIdAndDaysAndPhasesAndAcknowledgement(String projectId, Date date, List<String> phases, boolean acknowledged)
    {
        return alertrepo.getCountsByProjectIdAndDateCreatedAfterAndPhaseInAndAcknowledged(projectId, date, phases, acknowledged);
    }
}
