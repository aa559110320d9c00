// Stand-in for the vendor LAN discovery library's Java entry (com.hikvision.sadp.Sadp); the app reaches the
// library through its JNA binding instead.
package com.hikvision.sadp;

public class Sadp {
}
