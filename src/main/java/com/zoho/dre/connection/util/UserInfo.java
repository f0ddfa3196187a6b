/*
 * Mutable holder for a zuId and a scopeId. The one-argument constructor leaves scopeId null, and
 * the two-argument constructor takes scopeId first, then zuId.
 */
package com.zoho.dre.connection.util;

public class UserInfo
{
    Long zuId, scopeId;
    
    public UserInfo(Long zuid)
    {
        this.zuId = zuid;
    }
    
    public UserInfo(Long scopeId, Long zuId)
    {
        this.zuId = zuId;
        this.scopeId = scopeId;
    }
    
    public Long getScopeId()
    {
        return scopeId;
    }
    public void setScopeId(Long scopeId)
    {
        this.scopeId = scopeId;
    }
    public Long getZuId()
    {
        return zuId;
    }
    public void setZuId(Long zuId)
    {
        this.zuId = zuId;
    }
}
