package com.telvavex.hbb.data.homecontactbook.requestentity;

public class SendReadySaveHomeContactParams {
}
