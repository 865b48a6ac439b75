/*
 * Carries a template id and a toNextTab flag; the one-argument constructor leaves toNextTab at
 * Java's default of false.
 */
package com.cloud.sale.event;

public class SyncSalaryTemplateEvent {
    public String tempId;
    public boolean toNextTab;

    public SyncSalaryTemplateEvent(String tempId) {
        this.tempId = tempId;
    }

    public SyncSalaryTemplateEvent(String tempId, boolean toNextTab) {
        this.tempId = tempId;
        this.toNextTab = toNextTab;
    }
}
