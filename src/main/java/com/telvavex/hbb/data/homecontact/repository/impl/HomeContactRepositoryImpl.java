package com.telvavex.hbb.data.homecontact.repository.impl;

public class HomeContactRepositoryImpl {
}
