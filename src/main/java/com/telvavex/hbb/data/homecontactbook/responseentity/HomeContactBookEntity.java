package com.telvavex.hbb.data.homecontactbook.responseentity;

public class HomeContactBookEntity {
}
