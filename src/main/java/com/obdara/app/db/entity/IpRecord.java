/*
 * Holds one IP value that IpDao.queryAll reads from the ip_record table.
 */
package com.obdara.app.db.entity;

/**
 * IP记录表中的一行
 */
public class IpRecord {

    public String ip; // IP地址
}
