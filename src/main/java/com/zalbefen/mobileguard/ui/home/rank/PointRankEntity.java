/*
 * One leaderboard row: points and phone number, both kept as strings.
 */
package com.zalbefen.mobileguard.ui.home.rank;

import java.io.Serializable;

public class PointRankEntity implements Serializable
{
    public String points;
    public String phoneNumber;
}
