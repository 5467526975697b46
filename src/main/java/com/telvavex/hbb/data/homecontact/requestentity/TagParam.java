package com.telvavex.hbb.data.homecontact.requestentity;

public class TagParam {
}
