R = com/evvador/superheropatrolyaa/R
FETCH = mvn -q dependency:copy -DoutputDirectory=target -Dartifact=
AARS = com.google.android.gms:play-services-basement:18.3.0 com.google.android.gms:play-services-ads-lite:19.0.1

test: target/$(R).class target/gen/$(R).class
	for d in target target/gen; do javap -c -constants -cp $$d $$(cd $$d && ls $(R)*.class | sed 's/.class$$//') | sed 's/#[0-9]*//' > $$d/R.txt; done
	diff -b target/R.txt target/gen/R.txt

target/$(R).class: src/main/java/$(R).java
	javac -d target $<

target/gen/$(R).class: target/app.apk
	javac -d target/gen target/gen/R.java

target/app.apk: src/main/AndroidManifest.xml $(shell find src/main/res)
	mkdir -p target/gen
	$(FETCH)org.robolectric:android-all:14-robolectric-10818077
	for a in $(AARS); do $(FETCH)$$a:aar && unzip -qo target/$$(echo $$a | cut -d: -f2,3 | tr : -).aar 'res/*' -d target/$$a; done
	aapt package -f --auto-add-overlay -M $< -I target/android-all-*.jar -S src/main/res $(AARS:%=-S target/%/res) -J target/gen -F $@
