package com.videogo.sweepingrobot.saas
